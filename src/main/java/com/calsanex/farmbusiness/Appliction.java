/*
 * Sets up the ad helper singleton once for the whole process when the application starts.
 */
package com.calsanex.farmbusiness;

import android.app.Application;

import com.elvilia.gdtutil.GDTUtil;

public class Appliction extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GDTUtil.getInstance().init(this, "", "", 0);
    }
}
