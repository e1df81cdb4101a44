/*
 * Passes register, login and custom-event tracking to the tracking SDK. initTacking must run first
 * with the activity's Application, its debug mode follows GameConfig.DEBUG_OPEN, and exit shuts
 * the SDK down.
 */
package com.rentebex.utils;

import android.util.Log;

import com.reyun.tracking.sdk.Tracking;

import org.cocos2dx.javascript.AppActivity;

public class TrackingHelper {
    private static String appKey = "YOUR_APP_KEY";
    private static String TAG = "热云";

    private static String channel_id = "_default_";
    public static  void  initTacking(AppActivity context){
        Tracking.setDebugMode(GameConfig.DEBUG_OPEN);
        Tracking.initWithKeyAndChannelId(context.getApplication(),appKey,channel_id);
        Log.e(TAG,"初始化热云");
    }
    /**
     * Account ids are passed on unchanged and also written to the log.
     */
    public static void logRegister(String accountId){
        Tracking.setRegisterWithAccountID(accountId);
        Log.d(TAG,"用户注册: " + accountId);
    }
    public static void logLogin(String accountId){
        Tracking.setLoginSuccessBusiness(accountId);
        Log.d(TAG,"用户登陆: " + accountId);
    }
    public static void logEvent(String event){
        Tracking.setEvent(event);
        Log.d(TAG,"自定义事件：" + event);
    }

    public static  void exit(){
        Tracking.exitSdk();
    }
}
