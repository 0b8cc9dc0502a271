/*
 * Subclasses supply invoke and a completion handler whose cause may be null.
 */
package com.elrolix.guard;

import org.jetbrains.annotations.Nullable;

public abstract class CompletionHandlerNode {
    public abstract Object invoke(Object obj);

    public abstract void handleCompletion(@Nullable Throwable cause);
}
