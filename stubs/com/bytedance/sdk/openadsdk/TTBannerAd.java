// Stand-in for the ad SDK's banner (the ad service cannot be had here): its view is a plain
// placeholder, one solid colour with a word on it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TTBannerAd {
    private final TextView view;

    TTBannerAd(Context context) {
        view = new TextView(context);
        view.setText("AD");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 90, 170));
    }

    public View getBannerView() {
        return view;
    }

    public void setSlideIntervalTime(int intervalTime) {
        // one placeholder: nothing to slide between
    }

    /**
     * The listener is dropped, so onAdShow and onAdClicked never fire, unlike the real banner.
     */
    public void setBannerInteractionListener(AdInteractionListener listener) {
        // no user here to see or click it
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }
}
