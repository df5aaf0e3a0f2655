// Stand-in for the ad SDK, which no registry serves: no network and no real ads. After init, for
// an activity that is not finishing, each request succeeds: a banner is a plain view at the top or
// the bottom, a reward video reports success, reward and close. Otherwise the listener gets an
// AdError.
package com.ij.gdt;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class ADShow {
    private static ADShow instance;
    private static Application application;

    public static void init(Application context) {
        application = context;
    }

    public static ADShow getInstance() {
        if (instance == null) instance = new ADShow();
        return instance;
    }

    /** Reports an AdError before init or for a finishing activity, and then returns true. */
    private static boolean failed(Activity activity, ADListener listener) {
        AdError error = application == null ? new AdError(4001, "ADShow.init was not called")
                : activity.isFinishing() ? new AdError(4002, "activity is finishing") : null;
        if (error != null) listener.onError(error);
        return error != null;
    }

    public void addInterstitial(Activity activity, boolean show, ADListener listener) {
        if (!failed(activity, listener)) listener.onSuccess();
    }

    public ADBanner addBanner(Activity activity, BannerPosition position, int margin, boolean show,
                              ADListener listener) {
        View view = new View(activity);
        if (!failed(activity, listener)) {
            view.setBackgroundColor(Color.YELLOW);
            activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    150, position == BannerPosition.TOP ? Gravity.TOP : Gravity.BOTTOM));
            listener.onSuccess();
        }
        return new ADBanner(view);
    }

    public ADReward addRewardVideo(Activity activity, ADRewardListener listener) {
        return new ADReward(activity, listener);
    }

    public static class ADBanner {
        private final View view;

        ADBanner(View view) {
            this.view = view;
        }

        public void removeBanner() {
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static class ADReward {
        private final Activity activity;
        private final ADRewardListener listener;

        ADReward(Activity activity, ADRewardListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public void loadAd(boolean show) {
            if (failed(activity, listener)) return;
            listener.onSuccess();
            listener.onReward();
            listener.onClose();
        }
    }
}
