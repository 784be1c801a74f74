// Stand-in for the WeChat Open SDK's response: WeChat's answer code.
package com.tencent.mm.sdk.openapi;

public class BaseResp {
    public int errCode;
}
