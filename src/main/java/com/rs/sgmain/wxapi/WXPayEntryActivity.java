/*
 * Receives WeChat's payment answer: onCreate passes the Intent that started this Activity to the
 * SDK's handleIntent, with this Activity as handler, and the SDK calls onResp with the result.
 * onResp keeps the code as a string and closes the Activity.
 */
package com.rs.sgmain.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.rs.app.Constants;
import com.rs.app.WeixinPay;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat hands a payment's result to this Activity; it is kept in WeixinPay.pay_errCode for payStatus.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WXAPIFactory.createWXAPI(this, Constants.APP_ID).handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		WeixinPay.pay_errCode = String.valueOf(resp.errCode);
		// The Activity sets no view of its own and ends as soon as the code is kept.
		finish();
	}
}
