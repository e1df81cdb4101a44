// Stand-in for the analytics SDK's custom events: it sends nothing and logs the event.
package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        Log.i("TeaAgent", "eventV3 " + event + " " + params);
    }
}
