/*
 * Keeps the running game activity in the static instance field and ties JavaAppHelper's start-up
 * and tear-down to this activity's onCreate and onDestroy.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

import io.draladex.masterfish.JavaAppHelper;

public class AppActivity extends Cocos2dxActivity {
    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before JavaAppHelper.init runs, so anything init reaches already finds this activity
        // in instance.
        instance = this;
        JavaAppHelper.init(this);
    }

    public FrameLayout getFrameLaout() {
        return mFrameLayout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JavaAppHelper.onDestroy();
    }
}
