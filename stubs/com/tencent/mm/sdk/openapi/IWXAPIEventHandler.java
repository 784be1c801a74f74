// Stand-in for the WeChat Open SDK's handler of WeChat's answers.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
