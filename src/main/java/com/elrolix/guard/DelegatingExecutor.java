/*
 * Runs each task by handing it unchanged to the executor given at construction; it adds no queue
 * or thread of its own.
 */
package com.elrolix.guard;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {
    public final Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }
}
