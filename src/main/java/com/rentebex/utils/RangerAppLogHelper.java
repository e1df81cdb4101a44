/*
 * Forwards analytics to the app-log SDK: init configures it with a fixed app name, channel and app
 * id and sets the device id as the unique user id. The pause and resume calls pass on the activity
 * lifecycle, and the two log methods report a login and named custom events.
 */
package com.rentebex.utils;

import android.util.Log;

import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.EventUtils;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class RangerAppLogHelper {
    private static String TAG = "RANGER_LOG";
    private static AppActivity context = null;
    private static String channelid = "201";
    private static int appid = 0; // YOUR_APP_ID

    public static void init(AppActivity _context) {
        context = _context;
        Log.d(TAG, "开始初始化头条sdk");
        TeaAgent.init(TeaConfigBuilder.create(context)
                .setAppName("这个星球不太平")
                .setChannel(channelid)
                .setAid(appid)
                .createTeaConfig());
        TeaAgent.setUserUniqueID(PlatformUtils.getDeviceID());
        Log.d(TAG, "头条sdk初始化完成");
    }

    public static void onPause(AppActivity context) {
        TeaAgent.onPause(context);
    }

    public static void onResume(AppActivity context) {
        TeaAgent.onResume(context);
    }

    /**
     * accountId is not passed on; every login is recorded under the same fixed method name.
     */
    public static void logLogin(String accountId) {
        Log.d(TAG, "登陆");
        EventUtils.setLogin("default", true);
    }

    public static void logEvent(String eventName) {
        Log.d(TAG, "自定义事件: " + eventName);
        // Every custom event carries the same single placeholder property; only the event name
        // differs.
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("be_null", "be_null");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogNewUtils.onEventV3(eventName, jobj);
    }
}
