/*
 * Loads and shows banner, interstitial, rewarded-video and full-screen-video ads through the ad
 * SDK and places them on the Cocos2d-x AppActivity. onCreate must run first, because it creates
 * mTTAdNative and every load method dereferences it. Rewarded and full-screen videos are loaded
 * ahead of time into fields, shown once from the UI thread and then cleared. Their close,
 * completion and error or skip callbacks request the next one. The banner is loaded on the first
 * showBanner call and is afterwards only detached from or reattached to the activity's frame
 * layout, while an interstitial is requested anew on each call and shown as soon as it arrives.
 */
package io.draladex.masterfish;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.TTAdManagerHolder;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdHelper {
    public static final String appId = "YOUR_APP_ID";
    private final String bannerId= "YOUR_BANNER_CODE_ID";
    private final String rewardedVedioId = "YOUR_REWARDED_VIDEO_CODE_ID";
    private final String interactionId = "YOUR_INTERACTION_CODE_ID";
    private final String fullScreenId = "YOUR_FULL_SCREEN_CODE_ID";

    private final String logTag = "JavaAppHelper";

    /**
     * Holds a rewarded video from its load callback until showRewarded hands it to the UI thread;
     * null means none is ready.
     */
    private TTRewardVideoAd loadedVedio;

    private TTAdNative mTTAdNative;

    /**
     * Same role as loadedVedio for the full-screen video: set by its load callback and cleared
     * once shown.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Non-null once any banner has loaded; showBanner and hideBanner test this field, not
     * bannerLayout.
     */
    private TTBannerAd banner;
    /**
     * Full-screen wrapper around the banner view, kept so the same banner can be detached and
     * reattached without another request.
     */
    private RelativeLayout bannerLayout;

    /**
     * Initializes the SDK holder, asks for permissions through the SDK when needed and creates the
     * native loader that all load methods share.
     */
    public void onCreate(@Nullable Context context) {
        TTAdManagerHolder.init(context);
        TTAdManager mTTAdManager = TTAdManagerHolder.get();

        mTTAdManager.requestPermissionIfNecessary(context);
        mTTAdNative = mTTAdManager.createAdNative(context);
    }

    /**
     * Requests one banner with an accepted image size of 600 by 90. On error it only logs, so
     * banner stays null and the next showBanner call requests again.
     */
    private void loadBannerAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 90)
                .build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(logTag, "onBannerAdLoad  onError");
            }

            @Override
            public void onBannerAdLoad( TTBannerAd ad) {
                Log.v(logTag, "onBannerAdLoad");
                if (ad == null) {
                    return;
                }
                // Stored before the view check, so from here on showBanner stops requesting new
                // banners.
                banner = ad;
                View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }
                //设置轮播的时间间隔
                ad.setSlideIntervalTime(30 * 1000);

                // Screen width in pixels from the activity's display drives the banner size below.
                WindowManager wm = (WindowManager) AppActivity.instance.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm=new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;// 屏幕宽（像素，如：480px）
                int screenHeight = dm.heightPixels;// 屏幕高（像素，如：800p）

                Log.v(logTag, "screenWidth:" + screenWidth);
                RelativeLayout relativeLayout = new RelativeLayout(AdHelper.this.getApplicationContext());
                // 按 640 宽的设计尺寸等比缩放 600x90 的横幅
                int adViewWidth = (int)(600.0 * (screenWidth / 640.0));
                int adViewHeight = (int)(90.0 * (screenWidth / 640.0));
                // With a 1080-pixel-wide screen the factor is 1080 / 640 = 1.6875, giving 1012 by
                // 151 pixels after the int casts truncate.
                RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(adViewWidth, adViewHeight);
                mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                relativeLayout.addView(bannerView, mLayoutParams);
                // The wrapper fills the frame layout, so the alignment rules place the banner
                // relative to the whole screen.
                relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
                AdHelper.this.bannerLayout = relativeLayout;
                // Attached straight from the load callback, so the showBanner call that started
                // the load ends with the banner on screen once it arrives.
                AppActivity.instance.getFrameLaout().addView(relativeLayout);
                //设置广告互动监听回调
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.v(logTag,  "广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.v(logTag,  "广告展示");
                    }
                });
            }
        });
    }

    /**
     * Detaches the wrapper but keeps the loaded ad, so a later showBanner reattaches the same
     * banner; before the first load this does nothing.
     */
    public void hideBanner() {
        if(banner != null) {
            AppActivity.instance.getFrameLaout().removeView(bannerLayout);
        }
    }

    /**
     * Either reattaches the existing banner or, if none has loaded yet, starts the first load.
     */
    public void showBanner() {
        if(banner != null) {
            // Android throws IllegalStateException when a view that already has a parent is added
            // again, so repeated showBanner calls only add it when it is detached.
            if (bannerLayout.getParent() == null) {
                AppActivity.instance.getFrameLaout().addView(bannerLayout);
            }
        } else {
            loadBannerAd(bannerId);
        }
    }

    /**
     * Lets the anonymous banner listener get a Context from the running activity.
     */
    private Context getApplicationContext() {
        return AppActivity.instance.getApplicationContext();
    }

    /**
     * There is no cached interstitial: every call makes a fresh request, and the ad appears only
     * when its load callback fires.
     */
    public void showInteractionAd() {
        loadInteractionAd(interactionId);
    }

    /**
     * Requests an interstitial with an accepted image size of 850 by 850; load errors are only
     * logged.
     */
    private void loadInteractionAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(850, 850)
                .build();
        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.v(logTag, "loadInteractionAd onError code: " + code + "  message: " + message);
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                Log.v(logTag, "type:  " + ttInteractionAd.getInteractionType());

                ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Log.v(logTag, "nteractionAd 被点击");
                    }

                    @Override
                    public void onAdShow() {
                        Log.v(logTag, "nteractionAd 被展示");
                    }

                    @Override
                    public void onAdDismiss() {
                        Log.v(logTag, "nteractionAd 插屏广告消失");
                    }
                });
                // 下载类广告
                if (ttInteractionAd.getInteractionType() == 4) {
                    // The download callbacks only log and do not change the flow.
                    ttInteractionAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            Log.v(logTag, "点击开始下载");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.v(logTag, "下载中");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.v(logTag, "下载暂停");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.v(logTag, "下载失败");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.v(logTag, "下载完成");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.v(logTag, "安装完成");
                        }
                    });
                }
                // Shown directly from the load callback, so nothing is stored and nothing needs
                // clearing afterwards.
                ttInteractionAd.showInteractionAd(AppActivity.instance);
            }
        });
    }

    /**
     * With no video ready this only logs and starts no load, unlike hasRewardedVedio. Otherwise it
     * attaches listeners and posts the show to the UI thread.
     */
    public void showRewarded() {
        if (loadedVedio == null) {
            Log.e(logTag, "no vedio:");
        } else {
            TTRewardVideoAd.RewardAdInteractionListener listner = new TTRewardVideoAd.RewardAdInteractionListener(){
                @Override
                public void onAdShow() {
                    Log.v(logTag, "onAdShow:");
                }

                @Override
                public void onAdVideoBarClick() {
                    Log.v(logTag, "onAdVideoBarClick:");
                }

                @Override
                public void onAdClose() {
                    Log.v(logTag, "onAdClose:");
                    // Closing, finishing and failing each request a new video, so the next one is
                    // fetched as soon as this one ends.
                    AdHelper.this.loadRewardedVedio();
                }

                @Override
                public void onVideoComplete() {
                    Log.v(logTag, "onVideoComplete:");
                    AdHelper.this.loadRewardedVedio();
                }

                @Override
                public void onVideoError() {
                    Log.v(logTag, "onVideoError:");
                    AdHelper.this.loadRewardedVedio();
                }

                @Override
                public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                    Log.v(logTag, "onRewardVerify:" + rewardVerify);
                    // Only a true rewardVerify notifies the game; rewardAmount and rewardName are
                    // not passed on.
                    if (rewardVerify) {
                        AppActivity.instance.runOnGLThread(new Runnable() {
                            @Override public void run() {
                                // JavaScript is evaluated through runOnGLThread rather than
                                // directly from this SDK callback.
                                Cocos2dxJavascriptJavaBridge.evalString("appHelper.onReward();");
                            }
                        });
                    }
                }
            };
            // Listeners are attached before the show is posted so that they receive the show,
            // close and reward events.
            loadedVedio.setRewardAdInteractionListener(listner);
            loadedVedio.setDownloadListener(new TTAppDownloadListener() {
                @Override
                public void onIdle() {
                    Log.v(logTag, "onIdle:");
                }

                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.v(logTag, "onDownloadActive:");
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.v(logTag, "onDownloadPaused:");
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.v(logTag, "onDownloadFailed:");
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.v(logTag, "onDownloadFinished:");
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Log.v(logTag, "onInstalled:");
                }
            });
            AppActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because two quick showRewarded calls can both pass the outer
                    // check and post two runnables. The first shows the video and clears the
                    // field, and the second then finds null and does nothing.
                    if (loadedVedio != null) {
                        loadedVedio.showRewardVideoAd(AppActivity.instance);
                        // Cleared so that each loaded video is shown at most once; the next one
                        // comes from the callbacks above or from hasRewardedVedio.
                        loadedVedio = null;
                    }
                }
            });
        }
    }
    /**
     * Asynchronous: loadedVedio is set only when onRewardVideoAdLoad fires, and an error leaves
     * the field unchanged.
     */
    public void loadRewardedVedio() {
        Log.v(logTag, "loadRewardedVedio:");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(rewardedVedioId)
                .setImageAcceptedSize(640, 320)
                .setSupportDeepLink(true)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(1) //期望视频的播放方向（竖屏）
                .setMediaExtra("media_extra") //用户透传的信息
                .build();
        TTAdNative.RewardVideoAdListener listener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.v("chuanshanjia", "onError" +s);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.v("chuanshanjia", "onRewardVideoAdLoad");
                // Replaces any video still waiting, so only the most recent load can be shown.
                loadedVedio = ad;
            }

            @Override
            public void onRewardVideoCached() {
                Log.v("chuanshanjia", "onRewardVideoCached");
            }
        };
        Log.v(logTag, "loadFullScreenVideoAd");
        mTTAdNative.loadRewardVideoAd(adSlot, listener);
    }

    /**
     * Reports whether a video is ready and, when not, starts a load. A false answer stays false
     * for this call, because the load result arrives later through the callback.
     */
    public boolean hasRewardedVedio() {
        Log.v(logTag, "hasRewardedVedio:");
        boolean value = loadedVedio != null;
        if(!value) {
            loadRewardedVedio();
        }
        return value;
    }

    /**
     * Runs on the UI thread. If a video is ready it is shown and cleared; otherwise the call only
     * starts a load and shows nothing, and a later call shows the result.
     */
    public void showFullScreenVedioAd() {
        AppActivity.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fullScreenVideoAd != null) {
                    fullScreenVideoAd.showFullScreenVideoAd(AppActivity.instance);
                    fullScreenVideoAd = null;
                } else {
                    loadFullScreenAd();
                }
            }
        });
    }

    /**
     * No-argument form used by the ad's own callbacks and by JavaAppHelper.Init.
     */
    public void loadFullScreenAd() {
        loadFullScreenAd(fullScreenId);
    }

    /**
     * Requests a portrait full-screen video with an accepted size of 1080 by 1920; errors are only
     * logged.
     */
    private void loadFullScreenAd(String codeId) {
        //创建全屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)  //期望视频的播放方向（竖屏）
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(logTag, "fullScreenVedio Error:" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Log.v(logTag, "FullVideoAd loaded");
                // Stored for showFullScreenVedioAd; a newer load replaces any video that has not
                // been shown yet.
                fullScreenVideoAd = ad;

                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.v(logTag, "FullVideoAd show");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.v(logTag, "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.v(logTag, "FullVideoAd close");
                        // Close, completion and skip each request the next full-screen video, so
                        // one is normally being fetched right after a show.
                        AdHelper.this.loadFullScreenAd();
                    }


                    @Override
                    public void onVideoComplete() {
                        Log.v(logTag, "FullVideoAd complete");
                        AdHelper.this.loadFullScreenAd();
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.v(logTag, "FullVideoAd skipped");
                        AdHelper.this.loadFullScreenAd();
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.v(logTag, "FullVideoAd video cached");
            }
        });
    }
}
