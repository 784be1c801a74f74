// Stand-in for the WeChat Open SDK, which no registry serves: registering broadcasts the app id, and
// every payment is answered at once as unpaid (-2, cancelled) to the app's wxapi.WXPayEntryActivity.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    public static final String ACTION_REGISTER = "com.tencent.mm.sdk.REGISTER_APP";
    public static final String EXTRA_APP_ID = "appId";
    public static final String EXTRA_ERR_CODE = "errCode";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            public boolean registerApp(String appId) {
                context.sendBroadcast(new Intent(ACTION_REGISTER).putExtra(EXTRA_APP_ID, appId));
                return true;
            }

            public boolean sendReq(PayReq req) {
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                context.startActivity(answer.putExtra(EXTRA_ERR_CODE, -2).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp = new BaseResp();
                // Any Intent is answered here, and an Intent without the code gives -1. The SDK's
                // handleIntent returns false for Intents that WeChat did not send.
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
