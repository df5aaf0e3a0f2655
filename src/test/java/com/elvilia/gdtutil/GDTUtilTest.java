/*
 * Exercises GDTUtil's banner and reward-video calls against the stub ad SDK, with each callback
 * recorded as a string in one list so their order can be compared. Each test clears the singleton
 * by reflection, then builds a fresh MainActivity. Its content already holds the UnityPlayer at
 * index 0, so banners start at index 1. Videos have a three-minute cooldown, and idling the main
 * looper that long lets it lapse.
 */
package com.elvilia.gdtutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calsanex.farmbusiness.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GDTUtilTest {
    /**
     * Implements both listener types, so banner and video events share one list; an error is
     * stored as code, space, message.
     */
    static class Recorder implements BannerListener, VideoListener {
        final List<String> events = new ArrayList<>();

        public void onError(int errorCode, String errorMessage) { events.add(errorCode + " " + errorMessage); }
        public void onSuccess() { events.add("success"); }
        public void onClose() { events.add("close"); }
        public void onReward() { events.add("reward"); }
    }

    private final Recorder recorder = new Recorder();
    private Activity activity;
    private ViewGroup content;

    /** The singleton outlives a test while its pending cooldown messages do not: each test starts anew. */
    private static void dropGDTUtil() throws Exception {
        Field instance = GDTUtil.class.getDeclaredField("gdtUtil");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Before
    public void startApp() throws Exception {
        dropGDTUtil();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    /**
     * The cast holds because the stub adds banners with FrameLayout.LayoutParams that carry the
     * gravity.
     */
    private int bannerGravity(int index) {
        return ((FrameLayout.LayoutParams) content.getChildAt(index).getLayoutParams()).gravity;
    }

    @Test
    public void showBannerPutsTopAtTopAndOthersAtBottom() {
        GDTUtil.getInstance().showBanner(activity, BannerPosition.TOP, recorder);
        GDTUtil.getInstance().showBanner(activity, BannerPosition.BOTTOM, recorder);
        GDTUtil.getInstance().showBanner(activity, null, recorder);
        activity.finish();
        // For the finishing activity the stub creates a view but does not add it, so the count is
        // 4: the player plus three banners.
        GDTUtil.getInstance().showBanner(activity, BannerPosition.TOP, recorder);

        assertEquals(4, content.getChildCount());
        assertEquals(Gravity.TOP, bannerGravity(1));
        assertEquals(Gravity.BOTTOM, bannerGravity(2));
        assertEquals(Gravity.BOTTOM, bannerGravity(3));
        assertEquals(List.of("success", "success", "success", "4002 activity is finishing"), recorder.events);
    }

    @Test
    public void closeBannerRemovesTheLatestOnce() {
        GDTUtil.getInstance().showBanner(activity, BannerPosition.TOP, recorder);
        GDTUtil.getInstance().showBanner(activity, BannerPosition.BOTTOM, recorder);
        // Only the BOTTOM banner is removed; the second close finds no earlier banner to remove,
        // so the TOP one stays at child 1.
        GDTUtil.getInstance().closeBanner(activity);
        GDTUtil.getInstance().closeBanner(activity);

        assertEquals(2, content.getChildCount());
        assertEquals(Gravity.TOP, bannerGravity(1));
    }

    @Test
    public void showVideoRewardsAndClosesOncePer3Minutes() {
        GDTUtil.getInstance().showVideo(activity, recorder);
        // The first call started the cooldown, so this one is refused at once with 111. The stub
        // had already sent reward and close synchronously.
        GDTUtil.getInstance().showVideo(activity, recorder);
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        activity.finish();
        // The three minutes have passed, so this call reaches the stub, which reports 4002 because
        // the activity is finishing.
        GDTUtil.getInstance().showVideo(activity, recorder);

        assertEquals(List.of("reward", "close", "111 3分钟内不能重复调用视频", "4002 activity is finishing"),
                recorder.events);
    }

    @Test
    public void videoCreatedByShowVideoIsRefusedFor3Minutes() throws Exception {
        dropGDTUtil();
        Field current = GDTUtil.class.getDeclaredField("videoListener");
        current.setAccessible(true);
        Recorder refused = new Recorder();

        GDTUtil.getInstance().showVideo(activity, recorder);
        GDTUtil.getInstance().showVideo(activity, refused);
        // A refused call does not replace the stored listener, so the refused recorder never
        // receives the later callbacks.
        assertSame(recorder, current.get(GDTUtil.getInstance()));
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        GDTUtil.getInstance().showVideo(activity, recorder);

        assertEquals(List.of("reward", "close", "reward", "close"), recorder.events);
        assertEquals(List.of("111 3分钟内不能重复调用视频"), refused.events);
    }
}
