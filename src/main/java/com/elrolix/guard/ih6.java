package com.elrolix.guard;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A Scheduler that hands its workers on to a wrapped RxJava 2 scheduler. */
public final class ih6 extends Scheduler {
    private final Scheduler delegate;

    public ih6(Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }

    public static ih6 b(Executor executor) {
        return new ih6(Schedulers.from(executor));
    }

    public mq0 d(Runnable run, long delay, TimeUnit unit) {
        return new mq0(scheduleDirect(run, delay, unit));
    }
}
