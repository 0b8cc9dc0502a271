/*
 * Sends each reported exception to Android's Log at error level under the ErrorReporter tag. It
 * uses the given message when there is one, or a fixed text otherwise. The constructor is private,
 * so INSTANCE is the only instance.
 */
package com.elrolix.guard;

import android.util.Log;

import androidx.annotation.NonNull;

public final class DefaultErrorReporter implements ErrorReporter {
    public static final DefaultErrorReporter INSTANCE = new DefaultErrorReporter();
    private static final String TAG = "ErrorReporter";

    private DefaultErrorReporter() {
    }

    @Override
    public void reportError(@NonNull Exception exc) {
        Log.e(TAG, "Error reported", exc);
    }

    @Override
    public void reportErrorWithMessage(@NonNull Exception exc, @NonNull String message) {
        Log.e(TAG, message, exc);
    }
}
