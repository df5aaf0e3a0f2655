/*
 * Calls MainActivity's static entry points as the game would, then checks what is logged under the
 * tag qygad and how the activity ends. Interstitials have a seven-second cooldown: a request
 * within it is logged as failure 111, and idling the main looper for seven seconds lets the next
 * one succeed. A request made while the activity is finishing fails with 4002 and starts no
 * cooldown, so the next request succeeds at once.
 */
package com.calsanex.farmbusiness;

import static com.github.stefanbirkner.systemlambda.SystemLambda.catchSystemExit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Keeps only the message text, so the comparison ignores log priority and throwables.
     */
    private static List<String> logged() {
        return ShadowLog.getLogsForTag("qygad").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void onShowAdShowsOneInterstitialIn7Seconds() {
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.OnShowAd(3);
        MainActivity.OnShowAd(4);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        MainActivity.OnShowAd(5);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);

        assertEquals(List.of("当前广告id为：3", "GDT插屏显示成功",
                "当前广告id为：4", "GDT插屏显示失败111 7秒钟内不能重复调用插屏",
                "当前广告id为：5", "GDT插屏显示成功"), logged());
    }

    @Test
    public void failedInterstitialIsLoggedAndRetriedAtOnce() {
        Robolectric.buildActivity(MainActivity.class).setup().get().finish();
        MainActivity.OnShowAd(1);
        Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.OnShowAd(2);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);

        assertEquals(List.of("当前广告id为：1", "GDT插屏显示失败4002 activity is finishing",
                "当前广告id为：2", "GDT插屏显示成功"), logged());
    }

    @Test
    public void quiteGameFinishesAndExitsWith0() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // catchSystemExit traps System.exit and returns its status, so QuiteGame can run without
        // ending the test JVM.
        assertEquals(0, catchSystemExit(MainActivity::QuiteGame));
        assertTrue(activity.isFinishing());
    }
}
