/*
 * Media player completion listener: when playback finishes, it writes a debug log line, reports
 * the video completion to the creative info manager, and then passes the player to the static
 * handler method together with the stored i0 instance.
 */
package com.elrolix.guard;

import android.media.MediaPlayer;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final com.chartboost.sdk.impl.i0 completionHandler;

    public MediaCompletionListener(com.chartboost.sdk.impl.i0 completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Logger.d("AppLovin|SafeDK: Execution> Lcom/elrolix/guard/wq8;->onCompletion(Landroid/media/MediaPlayer;)V");
        CreativeInfoManager.onVideoCompleted("com.applovin", mediaPlayer);
        // The creative info manager is notified before the handler runs, so it has the completion
        // even if the handler throws.
        onCompletionInternal(mediaPlayer);
    }

    public void onCompletionInternal(MediaPlayer mediaPlayer) {
        com.chartboost.sdk.impl.i0.a(this.completionHandler, mediaPlayer);
    }
}
