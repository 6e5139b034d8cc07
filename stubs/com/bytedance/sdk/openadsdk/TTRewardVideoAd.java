// Stand-in for the ad SDK's rewarded video (the ad service cannot be had here): showing it answers
// later on the main looper as the service does once a user has watched it: shown, complete, reward
// verified with the slot's amount and name, closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private final AdSlot adSlot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot adSlot) {
        this.adSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        // nothing is downloaded here
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.later(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, adSlot.rewardAmount, adSlot.rewardName);
            listener.onAdClose();
        });
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
    }
}
