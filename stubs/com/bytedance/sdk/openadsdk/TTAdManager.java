// Stand-in for the ad network's manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdManager {
    /**
     * Only logs, asking for no permissions, unlike the SDK.
     */
    public void requestPermissionIfNecessary(Context context) {
        Log.i(TTAdNative.TAG, "requestPermissionIfNecessary " + context.getClass().getName());
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
