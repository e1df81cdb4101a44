// Stand-in for the ad network's reward video: a show plays it to the end and grants the slot's reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.util.Log;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Plays nothing: show, completion, a verified reward and close are posted at once, unlike the
     * SDK, which waits for playback.
     */
    public void showRewardVideoAd(Activity activity) {
        Log.i(TTAdNative.TAG, "showRewardVideoAd codeId=" + slot.codeId + " userID=" + slot.userID);
        RewardAdInteractionListener l = listener;
        TTAdNative.later(l::onAdShow);
        TTAdNative.later(l::onVideoComplete);
        TTAdNative.later(() -> l.onRewardVerify(true, slot.rewardAmount, slot.rewardName));
        TTAdNative.later(l::onAdClose);
    }
}
