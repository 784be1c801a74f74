package com.rs.sgmain;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int icon01=0x7f020001;
        public static final int screen=0x7f020002;
    }
    public static final class string {
        public static final int action_settings=0x7f040009;
        public static final int activity_name=0x7f040002;
        public static final int app_name=0x7f040000;
        public static final int check_pay=0x7f040006;
        public static final int hello_world=0x7f04000a;
        public static final int launcher_name=0x7f040001;
        public static final int pay_by_wx_title=0x7f040007;
        public static final int pay_by_wxap=0x7f040005;
        public static final int pay_result_callback_msg=0x7f040004;
        public static final int pay_result_tip=0x7f040003;
        public static final int title_activity_main=0x7f040008;
    }
    public static final class xml {
        public static final int config=0x7f030000;
    }
}
