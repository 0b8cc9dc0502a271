/*
 * Drops every reported exception and message. The constructor is private, so INSTANCE is the only
 * instance.
 */
package com.elrolix.guard;

import androidx.annotation.NonNull;

public final class NoOpErrorReporter implements ErrorReporter {
    public static final NoOpErrorReporter INSTANCE = new NoOpErrorReporter();

    private NoOpErrorReporter() {
    }

    @Override
    public void reportError(@NonNull Exception exc) {
    }

    @Override
    public void reportErrorWithMessage(@NonNull Exception exc, @NonNull String message) {
    }
}
