/*
 * Configures and starts the analytics SDK once from the main activity, then forwards named game
 * events to it. The channel string is read through MyApplication.instance, so the Application must
 * already be attached when this is constructed.
 */
package io.draladex.masterfish;

import android.app.Activity;
import android.content.Context;

import com.dmmgame.cysgdhs.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;

public class AnalyzeHelper {
    final static String logTag = "JavaAppHelper";
    final static String umengAppId = "YOUR_UMENG_APP_KEY";
    private Context appContext;
    public AnalyzeHelper(Activity mainActivity) {
        appContext = mainActivity.getApplicationContext();

        UMConfigure.setLogEnabled(true);
        UMConfigure.init(mainActivity.getApplicationContext(),
                umengAppId,
                MyApplication.instance.getString(R.string.channel),
                UMConfigure.DEVICE_TYPE_PHONE,
                null);

        UMConfigure.setProcessEvent(true);//支持多进程打点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//页面数据采集模式，设置为AUTO('自动模式')
    }

    public void sendEvent(final String eventType) {
        // Uses the stored application context; a null eventType throws NullPointerException at
        // toString.
        UMGameAgent.onEvent(appContext, eventType.toString());
    }
}
