// Stand-in for the analytics SDK's preset events: it sends nothing and logs the call.
package com.ss.android.common.lib;

import android.util.Log;

public class EventUtils {
    public static void setLogin(String method, boolean success) {
        Log.i("TeaAgent", "login method=" + method + " success=" + success);
    }
}
