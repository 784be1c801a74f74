/*
 * Cordova plugin for WeChat payment: "payMethod" builds a PayReq from an order prepared in
 * JavaScript and hands it to WeChat, while "payStatus" returns the shared pay_errCode string so
 * JavaScript can poll for the outcome. payMethod resets that code to "1" before each request.
 */
package com.rs.app;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeixinPay extends CordovaPlugin{
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	

	/**
	 * Static and public, so every instance shares one value; payMethod sets it to "1" at the start
	 * of each payment.
	 */
	public static String pay_errCode="1";
	
	@Override
	public boolean execute(String action, JSONArray args,CallbackContext callbackContext) throws JSONException {

		if("payMethod".equals(action)){
			this.payMethod(args, callbackContext);
	    } else if("payStatus".equals(action)) {         
	          this.payStatus(args, callbackContext);
	    }
	    return true;
	}
	
	private void payMethod(JSONArray args,CallbackContext callbackContext)throws JSONException {
		pay_errCode="1";
		
		JSONObject jsonParam=args.getJSONObject(0);
		
		
		IWXAPI msgApi =WXAPIFactory.createWXAPI(this.cordova.getActivity(),Constants.APP_ID);

		PayReq req = new PayReq();
		// Each field is copied as a string from args[0]; a missing key such as "sign" throws
		// JSONException and no request is sent.
		req.appId=jsonParam.getString("appid"); 
		req.partnerId=jsonParam.getString("partnerid"); 
		req.prepayId=jsonParam.getString("prepayid");
		req.packageValue=jsonParam.getString("package");
		req.nonceStr=jsonParam.getString("noncestr");
		req.timeStamp=jsonParam.getString("timestamp");
		req.sign=jsonParam.getString("sign");
		
		
		// Success is reported as soon as the request is handed off, not when payment finishes; the
		// result has to be read through payStatus.
		msgApi.sendReq(req);
		JSONObject rowsResult=new JSONObject();
		rowsResult.put("err_msg", "get_brand_wcpay_request:ok");
		callbackContext.success(rowsResult);
	
	}

	private void payStatus(JSONArray args,CallbackContext callbackContext)throws JSONException {
		JSONObject rowsResult=new JSONObject();
		rowsResult.put("pay_errCode", pay_errCode);
		callbackContext.success(rowsResult);
		
	}
}
