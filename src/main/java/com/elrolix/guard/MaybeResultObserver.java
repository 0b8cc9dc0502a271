/*
 * An observer that has subscribe, success, error and completion callbacks.
 */
package com.elrolix.guard;

public interface MaybeResultObserver<T> {
    void onSubscribe(SubscriptionDisposable disposable);

    void onSuccess(T t);

    void onError(Throwable error);

    void onComplete();
}
