/*
 * Observer that forwards success, error and completion straight to the downstream observer. Its
 * subscription is stored in a shared reference, so whoever holds that reference can dispose the
 * current subscription.
 */
package com.elrolix.guard;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ReplaceDisposableObserver<T> implements MaybeResultObserver<T> {
    public final AtomicReference<Disposable> disposable;
    public final MaybeResultObserver<? super T> downstream;

    public ReplaceDisposableObserver(AtomicReference<Disposable> disposable, MaybeResultObserver<? super T> downstream) {
        this.disposable = disposable;
        this.downstream = downstream;
    }

    @Override
    public void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public void onSubscribe(SubscriptionDisposable subscription) {
        // replace swaps in the new subscription without disposing the previous one; if the
        // reference already holds the disposed marker, the incoming subscription is disposed
        // instead.
        DisposableHelper.replace(this.disposable, subscription);
    }

    @Override
    public void onSuccess(T t) {
        this.downstream.onSuccess(t);
    }
}
