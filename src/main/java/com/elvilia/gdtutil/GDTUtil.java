/*
 * Lazily created singleton that wraps the ADShow library to show interstitial, banner and rewarded
 * video ads, with cooldowns between them. init must run first with the Application to set up
 * ADShow and the static id and label. onActivityCreate then prepares a rewarded video whose
 * callbacks forward to whichever VideoListener showVideo stored last. Interstitials and videos
 * each have a flag that a success callback sets to false and a delayed Handler message sets back
 * to true, and calls made while it is false fail with code 111.
 */
package com.elvilia.gdtutil;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ij.gdt.ADListener;
import com.ij.gdt.ADRewardListener;
import com.ij.gdt.ADShow;
import com.qq.e.comm.util.AdError;

public class GDTUtil {
    private static GDTUtil gdtUtil;

    public static String adId;//广告id
    public static String lianHeZhiFuLabel;//联合支付标识
    private ADShow.ADBanner adBanner;
    /**
     * Holds the listener of the latest showVideo call. Both rewarded video listeners read it when
     * a callback fires, so a newer call redirects the events of an ad prepared earlier.
     */
    private VideoListener videoListener;

    private GDTUtil() {
        super();
    }

    /**
     * Creates the instance on the first call and returns it afterwards. The Handlers below
     * therefore bind to the looper of the thread that makes that first call.
     */
    public static GDTUtil getInstance() {
        if (gdtUtil == null) {
            gdtUtil = new GDTUtil();
        }
        return gdtUtil;
    }

    /**************************************************************************      初始化   ******************************************/
    public void init(Application context, String packageName, String lianHeZhiFuLabel, int adIndex) {
        ADShow.init(context);
        // adIndex becomes part of a string id; for example, 3 gives "gg3k".
        adId = "gg" + adIndex + "k";
        GDTUtil.lianHeZhiFuLabel = lianHeZhiFuLabel;
        if (!TextUtils.isEmpty(packageName))
            ConstantConfig.nextActivity = packageName;
    }

    private ADShow.ADReward rewardVideoAD = null;

    /**
     * When this has been called, showVideo reuses rewardVideoAD and its listener. showVideo builds
     * its own ad only if this method never ran.
     */
    public void onActivityCreate(Activity activity) {
        //初始化激励视频
        rewardVideoAD = ADShow.getInstance().addRewardVideo(activity, new ADRewardListener() {
            @Override
            public void onError(AdError errInfo) {
                if (videoListener != null)
                    videoListener.onError(errInfo.getErrorCode(), errInfo.getErrorMsg());
                Log.d("qygad", "initFail" + errInfo);
            }

            @Override
            public void onSuccess() {
                Log.d("qygad", "initSuccess");
                // Starts the video cooldown of 3 * 60 * 1000 = 180000 ms, after which videoTimeOut
                // sets canShowVideo back to true.
                canShowVideo = false;
                videoTimeOut.sendEmptyMessageDelayed(1, 3 * 60 * 1000);
            }

            @Override
            public void onClose() {
                if (videoListener != null)
                    videoListener.onClose();
            }

            @Override
            public void onReward() {
                if (videoListener != null)
                    videoListener.onReward();
            }
        });
    }

    /**************************************************************************      插屏   ******************************************/

    private boolean canShowChaPing = true;
    //7s之后才能展示下一个插屏
    private Handler chaPingTimeOut7s = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any delayed message reopens interstitials. Clearing the queue then drops messages
            // posted by other successes, so one reset ends the window.
            canShowChaPing = true;
            chaPingTimeOut7s.removeCallbacksAndMessages(null);
        }
    };

    public void showChaPing(final Activity overlayActivity, final ChaPingListener chaPingListener) {
        // The flag turns false only in onSuccess, so a failed request starts no cooldown, and
        // every call made before the first success arrives passes this check.
        if (!canShowChaPing) {
            if (chaPingListener != null) chaPingListener.onError(111, "7秒钟内不能重复调用插屏");
            return;
        }
        ADShow.getInstance().addInterstitial(overlayActivity, true, new ADListener() {
            @Override
            public void onError(AdError errInfo) {
                if (chaPingListener != null)
                    chaPingListener.onError(errInfo.getErrorCode(), errInfo.getErrorMsg());
            }

            @Override
            public void onSuccess() {
                if (chaPingListener != null)
                    chaPingListener.onSuccess();
                // For example, a success at time t rejects further calls until the message fires
                // at t + 7000 ms.
                canShowChaPing = false;
                // The message value 1 is not read by the handler.
                chaPingTimeOut7s.sendEmptyMessageDelayed(1, 7000);
            }

            @Override
            public void onClose() {
                if (chaPingListener != null) chaPingListener.onClose();
            }
        });
    }

    /**************************************************************************      BANNER   ******************************************/
    public void closeBanner(Activity overlayActivity) {
        // The banner is changed on the UI thread. When no banner is current, nothing happens.
        overlayActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adBanner != null) {
                    adBanner.removeBanner();
                    adBanner = null;
                }
            }
        });
    }

    /**
     * @param overlayActivity
     * @param adPosition      TOP 显示在顶部，其他显示在底部
     */
    public void showBanner(Activity overlayActivity, BannerPosition adPosition, BannerListener bannerListener) {

        // TOP maps to the library's TOP. Every other value, null included, gives BOTTOM.
        com.ij.gdt.BannerPosition bannerPosition = adPosition == BannerPosition.TOP ? com.ij.gdt.BannerPosition.TOP : com.ij.gdt.BannerPosition.BOTTOM;
        overlayActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // adBanner is overwritten with the newest banner, and that is the one closeBanner
                // removes.
                adBanner = ADShow.getInstance().addBanner(overlayActivity, bannerPosition, 0, true, new ADListener() {
                    @Override
                    public void onError(AdError errInfo) {
                        if (bannerListener != null)
                            bannerListener.onError(errInfo.getErrorCode(), errInfo.getErrorMsg());
                    }

                    @Override
                    public void onSuccess() {
                        if (bannerListener != null)
                            bannerListener.onSuccess();
                    }

                    @Override
                    public void onClose() {
                        if (bannerListener != null)
                            bannerListener.onClose();
                    }
                });
            }
        });

    }

    /**************************************************************************      视频   ******************************************/
    private boolean canShowVideo = true;
    //3分钟之后才能展示下一个视频
    private Handler videoTimeOut = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            canShowVideo = true;
            videoTimeOut.removeCallbacksAndMessages(null);
        }
    };

    public void showVideo(final Activity activity, final VideoListener listener) {
        // The check comes before the listener is stored, so a rejected call leaves the previous
        // listener receiving events.
        if (!canShowVideo) {
            if (listener != null) listener.onError(111, "3分钟内不能重复调用视频");
            return;
        }
        this.videoListener = listener;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This is true only when onActivityCreate was never called. This fallback ad
                // forwards the same events but logs nothing.
                if (rewardVideoAD == null) {
                    rewardVideoAD = ADShow.getInstance().addRewardVideo(activity, new ADRewardListener() {
                        @Override
                        public void onError(AdError errInfo) {
                            if (videoListener != null)
                                videoListener.onError(errInfo.getErrorCode(), errInfo.getErrorMsg());
                        }

                        @Override
                        public void onSuccess() {
                            // Applies the same 180000 ms cooldown as the ad prepared in
                            // onActivityCreate.
                            canShowVideo = false;
                            videoTimeOut.sendEmptyMessageDelayed(1, 3 * 60 * 1000);
                        }

                        @Override
                        public void onClose() {
                            if (videoListener != null) videoListener.onClose();
                        }

                        @Override
                        public void onReward() {
                            if (videoListener != null) videoListener.onReward();
                        }
                    });
                }
                // Loading runs on every accepted call, whether the ad was just built here or
                // prepared by onActivityCreate.
                rewardVideoAD.loadAd(true);
            }
        });

    }

}
