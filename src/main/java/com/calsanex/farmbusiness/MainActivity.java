/*
 * Stores the running activity in a static field so that static entry points can show an
 * interstitial ad through the ad helper or end the process. onCreate must run before OnShowAd or
 * QuiteGame, because both read that field.
 */
package com.calsanex.farmbusiness;

import android.os.Bundle;
import android.util.Log;

import com.elvilia.gdtutil.ChaPingListener;
import com.elvilia.gdtutil.GDTUtil;

public class MainActivity extends UnityPlayerNativeActivity {
    public static MainActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        GDTUtil.getInstance().onActivityCreate(activity);
    }

    /**
     * adIndex is only logged. Every value requests the same interstitial, and a call made during
     * the helper's 7 second cooldown reaches onError with code 111.
     */
    public static void OnShowAd(int adIndex) {
        Log.d("qygad", "当前广告id为：" + adIndex);
        GDTUtil.getInstance().showChaPing(activity, new ChaPingListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d("qygad", "GDT插屏显示失败" + errorCode + " " + errorMessage);
            }

            @Override
            public void onSuccess() {
                Log.d("qygad", "GDT插屏显示成功");
            }

            @Override
            public void onClose() {
            }
        });
    }

    public static void QuiteGame() {
        activity.finish();
        // finish alone closes only this activity, so System.exit(0) then ends the whole process.
        System.exit(0);
    }
}
