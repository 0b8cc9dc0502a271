/*
 * Throws NullPointerException naming the parameter when the value is null; otherwise it returns
 * quietly.
 */
package com.elrolix.guard;

public final class NullChecks {
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
