/*
 * An observer that has subscribe, success and error callbacks.
 */
package com.elrolix.guard;

public interface ResultObserver<T> {
    void onSubscribe(SubscriptionDisposable disposable);

    void onSuccess(T t);

    void onError(Throwable error);
}
