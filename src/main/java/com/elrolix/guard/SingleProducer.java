/*
 * A producer that hands its single result to a ResultObserver.
 */
package com.elrolix.guard;

public interface SingleProducer<T> {
    void subscribe(ResultObserver<? super T> observer);
}
