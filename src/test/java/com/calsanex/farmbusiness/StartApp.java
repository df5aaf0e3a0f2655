/*
 * This harness asserts nothing, so it passes unless startup or an ad call throws.
 */
package com.calsanex.farmbusiness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does and plays the Unity engine's part: OnShowAd for each index in
 * -Dads, with the app's log printed. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(MainActivity.class).setup();
        for (String index : System.getProperty("ads", "").split(",")) {
            // Blank entries are skipped and spaces are trimmed, so an empty property or "3, 4"
            // works; an entry that is not a number throws NumberFormatException.
            if (!index.isBlank()) MainActivity.OnShowAd(Integer.parseInt(index.trim()));
        }
    }
}
