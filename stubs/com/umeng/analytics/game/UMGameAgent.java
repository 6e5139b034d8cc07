// Stand-in for Umeng's game analytics agent, which Maven Central does not serve: it hands events on
// to the real MobclickAgent of com.umeng.umsdk:analytics.
package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UMGameAgent {
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
