/*
 * Robolectric tests that start the CordovaApp Activity and call its Cordova plugins through the
 * PluginManager, as the page's JavaScript would. launch builds a fresh Activity for each test.
 * exec runs one plugin action and returns the message of the result the plugin sent back.
 * nextStarted takes the next Activity Intent the app started. The WeixinPay tests chain payMethod,
 * the WXPayEntryActivity answer and payStatus, which meet in WeixinPay.pay_errCode.
 */
package com.rs.sgmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.rs.app.Constants;
import com.rs.sgmain.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CordovaAppTest {
    /**
     * The message the tests expect from PluginUtil's call and test actions and from WeixinPay's
     * payMethod.
     */
    private static final String OK = "{\"err_msg\":\"get_brand_wcpay_request:ok\"}";
    /**
     * Left open before the sign key: tests append ,"sign":"s1"}] for a full request, or }] for a
     * request without sign.
     */
    private static final String PAY = "[{\"appid\":\"a\",\"partnerid\":\"p\",\"prepayid\":\"r\","
            + "\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\"";

    private ActivityController<CordovaApp> controller;
    private CordovaApp app;
    private PluginManager plugins;

    @Before
    public void launch() throws Exception {
        controller = Robolectric.buildActivity(CordovaApp.class).setup();
        app = controller.get();
        // appView is read by reflection on CordovaActivity, because getDeclaredField finds only
        // fields that this exact class declares.
        Field appView = CordovaActivity.class.getDeclaredField("appView");
        appView.setAccessible(true);
        plugins = ((CordovaWebView) appView.get(app)).getPluginManager();
    }

    private String exec(String service, String action, String args) throws JSONException {
        final PluginResult[] answer = new PluginResult[1];
        // Keeps the plugin's result in answer instead of sending it to a WebView, so exec can
        // return it.
        CallbackContext callback = new CallbackContext("1", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                answer[0] = result;
            }
        };
        // execute must return true, which means the action was recognised; a JSONException from
        // the plugin leaves exec unchanged.
        assertTrue(plugins.getPlugin(service).execute(action, new JSONArray(args), callback));
        // If the plugin sent no result, answer[0] is still null and this line throws a
        // NullPointerException.
        return answer[0].getMessage();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startLoadsLaunchUrl() {
        WebView view = app.findViewById(100);
        assertEquals("file:///android_asset/www/index.html", shadowOf(view).getLastLoadedUrl());
        // Runs the rest of the lifecycle to check that pausing, resuming and destroying the
        // Activity throw nothing.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void callOpensDialer() throws Exception {
        assertEquals(OK, exec("PluginUtil", "call", "[{\"mobile\":\"13800138000\"}]"));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());
    }

    @Test
    public void callWithoutMobileFails() {
        // Without the mobile key the plugin throws, and no dialer Intent may be started.
        assertThrows(JSONException.class, () -> exec("PluginUtil", "call", "[{}]"));
        assertNull(nextStarted());
    }

    @Test
    public void testOnlyAnswers() throws Exception {
        assertEquals(OK, exec("PluginUtil", "test", "[{\"mobile\":\"13800138000\"}]"));
        assertNull(nextStarted());
    }

    @Test
    public void unpaidAnswerReachesPayStatus() throws Exception {
        // The stub's sendReq answers at once by starting WXPayEntryActivity with code -2.
        assertEquals(OK, exec("WeixinPay", "payMethod", PAY + ",\"sign\":\"s1\"}]"));
        Intent answer = nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building the Activity runs its onCreate, which stores -2 for payStatus to report.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertEquals("{\"pay_errCode\":\"-2\"}", exec("WeixinPay", "payStatus", "[]"));
    }

    @Test
    public void paidThenPaymentMissingSign() throws Exception {
        // Code 0 stands for a payment WeChat reports as paid.
        Robolectric.buildActivity(WXPayEntryActivity.class, new Intent().putExtra(WXAPIFactory.EXTRA_ERR_CODE, 0)).setup();
        assertEquals("{\"pay_errCode\":\"0\"}", exec("WeixinPay", "payStatus", "[]"));
        // A request without sign throws and starts nothing, yet the test expects payStatus to
        // report "1" after it.
        assertThrows(JSONException.class, () -> exec("WeixinPay", "payMethod", PAY + "}]"));
        assertNull(nextStarted());
        assertEquals("{\"pay_errCode\":\"1\"}", exec("WeixinPay", "payStatus", "[]"));
    }

    @Test
    public void refreshBroadcastRegistersApp() {
        app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        // Broadcasts are delivered on the main looper, so it must run before the sent broadcasts
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        boolean registered = false;
        for (Intent sent : shadowOf(app.getApplication()).getBroadcastIntents()) {
            // |= keeps a match found in any of the sent broadcasts.
            registered |= WXAPIFactory.ACTION_REGISTER.equals(sent.getAction())
                    && Constants.APP_ID.equals(sent.getStringExtra(WXAPIFactory.EXTRA_APP_ID));
        }
        assertTrue(registered);
    }
}
