// Stand-in for SafeDK's com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager: not served here; only the members this project calls.
package com.safedk.android.analytics.brandsafety.creatives;

import android.media.MediaPlayer;
import android.util.Log;

public final class CreativeInfoManager {
    // Reports the completed video through android.util.Log.
    public static void onVideoCompleted(String sdk, MediaPlayer mediaPlayer) {
        Log.d("CreativeInfoManager", "video completed: " + sdk + " " + mediaPlayer);
    }
}
