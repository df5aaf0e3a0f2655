// Stand-in for the Unity engine's player view, which is not available here: a plain black view
// that the hosting activity shows where the game would run.
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }
}
