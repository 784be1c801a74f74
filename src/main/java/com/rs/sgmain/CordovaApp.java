/*
 * Launches the Cordova web view at launchUrl and reports usage to the Umeng analytics agent across
 * the activity lifecycle, with automatic per-activity tracking turned off so one named page is
 * tracked by hand.
 */
package com.rs.sgmain;

import android.content.Context;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

import org.apache.cordova.CordovaActivity;

public class CordovaApp extends CordovaActivity {
	
	private Context mContext ;
	private final String mPageName = "AnalyticsHome";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.init();
        // Kept for the analytics calls in the lifecycle methods, which all run after onCreate.
        mContext=this;
        
        //禁用默认的页面统计方式，这样将不会再自动统计Activity
        MobclickAgent.openActivityDurationTrack(false);
        // 加载您的HTML页面:
        super.loadUrl(launchUrl);
    }
  
    @Override
    protected void onPause() {
        super.onPause();
        // Ends the page before pausing the session, the reverse of the start-then-resume order in
        // onResume.
        MobclickAgent.onPageEnd( mPageName );
        MobclickAgent.onPause(mContext);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart( mPageName );
        MobclickAgent.onResume(mContext);
    }
    
    @Override
    public void onDestroy() {
        MobclickAgent.onKillProcess(mContext); //结束进程之前可以用这行代码保存统计数据
        super.onDestroy();
    }

}
