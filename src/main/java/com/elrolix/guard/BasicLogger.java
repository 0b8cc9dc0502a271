/*
 * A named logger that offers only trace and warn messages.
 */
package com.elrolix.guard;

public interface BasicLogger {
    String getName();

    void trace(String message);

    void warn(String message);
}
