// Stand-in for the ad SDK's entry point (the ad service cannot be had here): init starts the
// stand-in service for an app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init appId:" + config.appId);
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
