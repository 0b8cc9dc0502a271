/*
 * Accepts one value, and may throw any checked exception.
 */
package com.elrolix.guard;

public interface ValueConsumer<T> {
    void accept(T t) throws Exception;
}
