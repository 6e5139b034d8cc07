// Stand-in for the ad SDK's TTAdManager (the ad service cannot be had here).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public void requestPermissionIfNecessary(Context context) {
        // the stand-in service needs no runtime permission
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
