// Stand-in for the ad network's express (interstitial) ad: render succeeds, show is followed by dismiss.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class TTNativeExpressAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdDismiss();

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final AdSlot slot;
    private AdInteractionListener listener;

    TTNativeExpressAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports success with the slot's size and no view, unlike the SDK, which renders a
     * view and can fail.
     */
    public void render() {
        AdInteractionListener l = listener;
        TTAdNative.later(() -> l.onRenderSuccess(null, slot.expressWidth, slot.expressHeight));
    }

    public void showInteractionExpressAd(Activity activity) {
        Log.i(TTAdNative.TAG, "showInteractionExpressAd codeId=" + slot.codeId);
        View view = new View(activity);
        AdInteractionListener l = listener;
        TTAdNative.later(() -> l.onAdShow(view, 0));
        TTAdNative.later(l::onAdDismiss);
    }
}
