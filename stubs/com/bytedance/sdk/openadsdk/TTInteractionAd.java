// Stand-in for the ad SDK's interaction (interstitial) ad (the ad service cannot be had here): it
// serves an app-download ad (interaction type 4); showing it answers later on the main looper as the
// service does once a user has seen and closed it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTInteractionAd {
    private AdInteractionListener listener;

    public int getInteractionType() {
        return 4;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
        // nothing is downloaded here
    }

    public void showInteractionAd(Activity activity) {
        TTAdNative.later(() -> {
            listener.onAdShow();
            listener.onAdDismiss();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }
}
