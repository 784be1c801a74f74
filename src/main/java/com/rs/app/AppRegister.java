/*
 * Registers the shared app ID with WeChat each time this receiver gets a broadcast.
 */
package com.rs.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver { 

		@Override 
		public void onReceive(Context context, Intent intent) { 
			// No ID is passed here; registerApp below supplies it.
			final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null); 

			// 将该app注册到微信 
			msgApi.registerApp(Constants.APP_ID); 
		} 
	}
