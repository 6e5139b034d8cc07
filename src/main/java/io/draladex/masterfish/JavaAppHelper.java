/*
 * Static bridge between the game and the native helpers. init(Activity) builds one AnalyzeHelper
 * and one AdHelper, and the other methods forward to them. Init(String), ShowRewarded,
 * HasRewardedVedio and SendEvent dereference the helpers without a check, so they need
 * init(Activity) first, while the banner, interstitial and full-screen methods do nothing until
 * adHelper exists. Results return to JavaScript through Cocos2dxJavascriptJavaBridge on the GL
 * thread.
 */
package io.draladex.masterfish;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JavaAppHelper {
    final static String logTag = "JavaAppHelper";
    private static AnalyzeHelper analyzeHelper;
    private static AdHelper adHelper;
    private static ArrayList<ISDK> sdks = new ArrayList<>();
    /**
     * analyzeHelper is assigned before SendEvent uses it, and adHelper.onCreate creates the loader
     * that every later ad request needs.
     */
    public static void init(Activity activity) {
        Log.v(logTag, "JavaAppHelper init");
        analyzeHelper = new AnalyzeHelper(activity);
        adHelper = new AdHelper();
        adHelper.onCreate(activity);
        SendEvent("初始化启动参数成功");
    }

    public static void applicationOnCreate(Application application) {
        Log.v(logTag, "applicationOnCreate");


    }

    public static void applicationAttachBaseContext(Context base) {

    }

    public static void uploadDeviceParam() {

    }

    /**
     * The param argument is ignored; this only starts the first rewarded and full-screen loads.
     */
    public static void Init(String param) {

        adHelper.loadRewardedVedio();
        adHelper.loadFullScreenAd();
    }
    /**
     * Resolves a simple name inside this package, so "Foo" becomes io.draladex.masterfish.Foo, and
     * builds it with its no-argument constructor. Any failure, including a missing class or one
     * that is not an ISDK, is printed and yields null.
     */
    public static ISDK getClass(String className) {
        ISDK ret = null;
        try {
            Log.v(logTag, "start class:" + className);
            Class<?> tClass = Class.forName("io.draladex.masterfish."+className);
            Log.v(logTag, "over class:" + className);
            ret = (ISDK)tClass.newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return ret;
    }
    private static void initListeners() {
    }

    public static void ShowInterstitial() {
        if(adHelper != null) {
            adHelper.showInteractionAd();
        }
    }

    public static void ShowRewarded() {
        Log.v(logTag, "showRewarded:");
        adHelper.showRewarded();
    }

    public static void ShowBanner() {
        if(adHelper != null) {
            adHelper.showBanner();
        }
    }

    public static void closeBanner() {
        if(adHelper != null) {
            adHelper.hideBanner();
        }
    }

    public static void LoadRewardedVedio() {
        if(adHelper != null) {
            adHelper.loadRewardedVedio();
        }
    }

    public static boolean HasRewardedVedio() {
        Log.v(logTag, "hasRewardedVedio:");
        return adHelper.hasRewardedVedio();
    }

    /**
     * typeno 0 calls payGift on each module and any other value calls payPower. Both loops run on
     * the UI thread and catch each module's exception so that the rest still run.
     */
    public static void pay(final int typeno) {
        sdks.clear();

        if(typeno == 0) {
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.v(logTag, "pay!!:::: gift");
                    for (int i = 0; i < sdks.size(); i++) {
                        ISDK sdk = sdks.get(i);
                        if(sdk != null) {
                            try {
                                sdk.payGift();
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.v(logTag, "pay!!:::: power");
                    for (int i = 0; i < sdks.size(); i++) {
                        ISDK sdk = sdks.get(i);
                        if(sdk != null) {
                            try {
                                sdk.payPower();
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
        // Posted on every pay call, whichever branch ran and whatever the modules did.
        AppActivity.instance.runOnGLThread(new Runnable() {
            @Override public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("appHelper.onPaySuccess();");
            }
        });
    }

    public static void SendEvent(final String eventType) {
        Log.v(logTag, "sendEvent:" + eventType);
        analyzeHelper.sendEvent(eventType);
    }

    /**
     * Unlike pay, this catches no exception, so one failing module stops the calls to the modules
     * after it.
     */
    public static void onDestroy() {
        for (int i = 0; i < sdks.size(); i++) {
            ISDK sdk = sdks.get(i);
            if(sdk != null) {
                sdk.onDestroy();
            }
        }
    }

    public static void ShowInteractionAd() {
        if(adHelper != null) {
            adHelper.showInteractionAd();
        }
    }

    public static void ShowFullScreenVedioAd() {
        if(adHelper != null) {
            adHelper.showFullScreenVedioAd();
        }
    }
}
