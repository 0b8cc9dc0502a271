/*
 * Supplies the shared executor, a new single-thread executor wrapped in a DelegatingExecutor; the
 * Singleton scope makes one instance per injector component.
 */
package com.elrolix.guard;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

public abstract class ExecutorModule {
    @Singleton
    public static Executor provideExecutor() {
        return new DelegatingExecutor(Executors.newSingleThreadExecutor());
    }
}
