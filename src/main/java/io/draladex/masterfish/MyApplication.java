/*
 * Application subclass that publishes itself as instance and passes its creation hooks to
 * JavaAppHelper.
 */
package io.draladex.masterfish;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
    public static MyApplication instance = null;
    @Override
    public void onCreate() {
        super.onCreate();
        JavaAppHelper.applicationOnCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Set before super.attachBaseContext, the earliest application hook, so AnalyzeHelper can
        // later read resources through it.
        instance = this;
        super.attachBaseContext(base);

        JavaAppHelper.applicationAttachBaseContext(base);
    }
}
