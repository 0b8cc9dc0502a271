/*
 * Contract for reporting an exception, with or without a message, which exposes two shared
 * implementations as constants: a default reporter and a no-op reporter.
 */
package com.elrolix.guard;

import androidx.annotation.NonNull;

public interface ErrorReporter {
    public static final ErrorReporter DEFAULT = DefaultErrorReporter.INSTANCE;
    public static final ErrorReporter NO_OP = NoOpErrorReporter.INSTANCE;

    void reportError(@NonNull Exception exc);

    void reportErrorWithMessage(@NonNull Exception exc, @NonNull String message);
}
