/*
 * Starts the ad SDK once with AdHelper.appId and hands out its ad manager; after the first init
 * call, the static sInit flag turns every later call into a no-op.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import io.draladex.masterfish.AdHelper;

public class TTAdManagerHolder {
    private static boolean sInit;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(AdHelper.appId).build());
            sInit = true;
        }
    }
}
