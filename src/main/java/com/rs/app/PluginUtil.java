/*
 * Cordova plugin that routes JavaScript calls by action name: "call" opens the phone dialer for a
 * given number and "test" only logs that number. Both answer success with the same fixed JSON
 * result.
 */
package com.rs.app;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PluginUtil extends CordovaPlugin{
	private static final String TAG = PluginUtil.class.getName();
	

	public static String pay_errCode="1";
	
	@Override
	public boolean execute(String action, JSONArray args,CallbackContext callbackContext) throws JSONException {

		// An unknown action runs neither branch, so no callback is sent, yet execute still returns
		// true.
		if("call".equals(action)){
			this.call(args, callbackContext);
	    } else if("test".equals(action)) {         
	    	this.test(args, callbackContext);
	    }
	    return true;
	}
	

	private void call(JSONArray args,CallbackContext callbackContext)throws JSONException {

		// Expects args[0] to be an object with a "mobile" string, e.g. {"mobile":"12345"}; a
		// missing key throws JSONException before any intent starts.
		JSONObject jsonParam=args.getJSONObject(0);
		
		String mobile=jsonParam.getString("mobile");
		
		Log.v(TAG, mobile);
		
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_DIAL);
		// ACTION_DIAL with a tel: URI only fills in the dialer; the user still places the call.
		intent.setData(Uri.fromParts("tel", mobile, null));
		cordova.getActivity().startActivity(intent);

		JSONObject rowsResult=new JSONObject();
		rowsResult.put("err_msg", "get_brand_wcpay_request:ok");
		callbackContext.success(rowsResult);
	
	}
	

	private void test(JSONArray args,CallbackContext callbackContext)throws JSONException {
		
		JSONObject jsonParam=args.getJSONObject(0);
		
		String mobile=jsonParam.getString("mobile");
		
		Log.v(TAG, mobile);

		JSONObject rowsResult=new JSONObject();
		rowsResult.put("err_msg", "get_brand_wcpay_request:ok");

		callbackContext.success(rowsResult);
	
	}
	
	

}
