// Stand-in for the ad SDK's full-screen video (the ad service cannot be had here): showing it answers
// later on the main looper as the service does once a user has watched it: shown, complete, closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.later(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
