// Stand-in for Chartboost's com.chartboost.sdk.impl.i0 (a video completion handler): not served here; only the members this project calls.
package com.chartboost.sdk.impl;

import android.media.MediaPlayer;
import android.util.Log;

public class i0 {
    // Handles the completed player by recording it through android.util.Log.
    public static void a(i0 handler, MediaPlayer mediaPlayer) {
        Log.d("i0", "completed: " + mediaPlayer);
    }
}
