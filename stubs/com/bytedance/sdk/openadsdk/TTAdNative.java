// Stand-in for the ad SDK's ad loader (the ad service cannot be had here): each load answers later
// on the main looper with an ad, as the real service answers after its network round trip.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Every load in this stub succeeds and never calls onError, whatever the slot says, unlike the
     * real SDK, which can fail a load.
     */
    public void loadBannerAd(AdSlot adSlot, final BannerAdListener listener) {
        later(() -> listener.onBannerAdLoad(new TTBannerAd(context)));
    }

    public void loadInteractionAd(AdSlot adSlot, final InteractionAdListener listener) {
        later(() -> listener.onInteractionAdLoad(new TTInteractionAd()));
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        later(() -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
            listener.onRewardVideoCached();
        });
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        later(() -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}
