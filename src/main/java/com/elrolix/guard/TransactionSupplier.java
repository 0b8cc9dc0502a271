/*
 * A supplier that returns a value of type T on each get call.
 */
package com.elrolix.guard;

public interface TransactionSupplier<T> {
    T get();
}
