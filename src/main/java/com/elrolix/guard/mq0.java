package com.elrolix.guard;

import io.reactivex.disposables.Disposable;

/** A Disposable that hands on to a wrapped RxJava 2 disposable. */
public final class mq0 implements Disposable {
    private final Disposable delegate;

    public mq0(Disposable delegate) {
        this.delegate = delegate;
    }

    @Override
    public void dispose() {
        delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return delegate.isDisposed();
    }
}
