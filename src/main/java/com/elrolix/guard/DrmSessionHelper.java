/*
 * Static helpers for an ExoPlayer DRM session type: acquiring always returns the same constant
 * result regardless of its arguments, and prepare and release have empty bodies.
 */
package com.elrolix.guard;

import android.os.Looper;

import androidx.annotation.Nullable;

public final class DrmSessionHelper {
    public static com.applovin.exoplayer2.d.h.a acquireSession(com.applovin.exoplayer2.d.h drmSession, Looper looper,
            @Nullable com.applovin.exoplayer2.d.g.a eventDispatcher, com.applovin.exoplayer2.v format) {
        return com.applovin.exoplayer2.d.h.a.tk;
    }

    public static void prepare(com.applovin.exoplayer2.d.h drmSession) {
    }

    public static void release(com.applovin.exoplayer2.d.h drmSession) {
    }
}
