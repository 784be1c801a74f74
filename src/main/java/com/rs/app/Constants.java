/*
 * Holds the WeChat app ID, app secret and merchant number as shared string constants.
 */
package com.rs.app;

public class Constants {     
    public static final String APP_ID="YOUR_WECHAT_APP_ID";
    public static final String APP_SECRET="YOUR_WECHAT_APP_SECRET";
    public static final String MCH_ID="YOUR_MCH_ID";//商户号
}
