// Stand-in for the Cocos2d-x engine's Cocos2dxActivity (the engine is not part of this repo): an
// Activity whose content is the game's FrameLayout. No GL view runs here; the main thread stands for
// the GL thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }

    public void runOnGLThread(Runnable runnable) {
        // Runs at once on the main thread; the engine queues it onto the GL thread instead.
        runOnUiThread(runnable);
    }
}
