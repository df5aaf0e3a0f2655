/*
 * Checks app startup under Robolectric. Building MainActivity also runs the Appliction class and
 * leaves GDTUtil's static settings at the values checked here. It shows a UnityPlayer as the first
 * content child and stores the activity in MainActivity.activity. The test then calls GDTUtil.init
 * with a package name and checks that ConstantConfig.nextActivity takes it.
 */
package com.calsanex.farmbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.elvilia.gdtutil.ConstantConfig;
import com.elvilia.gdtutil.GDTUtil;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startRunsApplictionThenShowsUnityPlayer() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof Appliction);
        assertEquals("gg0k", GDTUtil.adId);
        assertEquals("", GDTUtil.lianHeZhiFuLabel);
        assertEquals("com.calsanex.farmbusiness.MainActivity", ConstantConfig.nextActivity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertSame(activity, MainActivity.activity);
        // Only a package name given to init replaces the next activity.
        try {
            GDTUtil.getInstance().init(RuntimeEnvironment.getApplication(), "com.example.Next", "", 0);
            assertEquals("com.example.Next", ConstantConfig.nextActivity);
        } finally {
            // This runs in finally, so a failed assertion cannot leave the changed static value
            // for tests that expect the default.
            ConstantConfig.nextActivity = "com.calsanex.farmbusiness.MainActivity";
        }
    }
}
