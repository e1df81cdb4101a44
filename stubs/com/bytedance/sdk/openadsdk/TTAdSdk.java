// Stand-in for the ad network's SDK entry: it logs the config and hands out a manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    public static TTAdManager init(Context context, TTAdConfig config) {
        Log.i(TTAdNative.TAG, "init " + config);
        return new TTAdManager();
    }
}
