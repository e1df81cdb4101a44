// Stand-in for the ad network's loader: it serves ads with no network. As with the real network,
// each callback is posted to the main Looper, never run inside the call that caused it.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    static final String TAG = "TTAdSdk";
    static final int ERROR_CODE_ID = -1;

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    static void later(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    // Code ids are all digits; anything else is refused.
    private static boolean refused(AdSlot slot, String what) {
        Log.i(TAG, what + " codeId=" + slot.codeId + " count=" + slot.adCount + " userID=" + slot.userID);
        return slot.codeId == null || !slot.codeId.matches("\\d+");
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (refused(slot, "loadInteractionExpressAd")) {
            later(() -> listener.onError(ERROR_CODE_ID, "invalid code id " + slot.codeId));
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeExpressAd(slot));
        }
        later(() -> listener.onNativeExpressAdLoad(ads));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (refused(slot, "loadRewardVideoAd")) {
            later(() -> listener.onError(ERROR_CODE_ID, "invalid code id " + slot.codeId));
            return;
        }
        later(() -> listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot)));
        later(listener::onRewardVideoCached);
    }
}
