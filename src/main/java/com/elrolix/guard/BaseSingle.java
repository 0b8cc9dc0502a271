/*
 * subscribe passes the observer straight to the subclass's subscribeActual, adding nothing.
 */
package com.elrolix.guard;

public abstract class BaseSingle<T> {
    public abstract void subscribeActual(ResultObserver<? super T> observer);

    public void subscribe(ResultObserver<? super T> observer) {
        subscribeActual(observer);
    }
}
