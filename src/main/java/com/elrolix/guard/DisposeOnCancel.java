/*
 * Completion handler that disposes its held handle whenever completion is signalled, whatever the
 * cause, and then returns the unit value.
 */
package com.elrolix.guard;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisposeOnCancel extends CompletionHandlerNode {
    @NotNull
    public final CompletionDisposable handle;

    public DisposeOnCancel(@NotNull CompletionDisposable handle) {
        this.handle = handle;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Throwable or null, or this cast throws.
        handleCompletion((Throwable) obj);
        return UnitValue.INSTANCE;
    }

    @Override
    public void handleCompletion(@Nullable Throwable cause) {
        this.handle.dispose();
    }
}
