package com.elrolix.guard;

import io.reactivex.disposables.CompositeDisposable;

/** Holds disposables in a wrapped RxJava 2 CompositeDisposable. */
public final class oz {
    private final CompositeDisposable composite = new CompositeDisposable();

    public boolean a(mq0 d) {
        return composite.add(d);
    }
}
