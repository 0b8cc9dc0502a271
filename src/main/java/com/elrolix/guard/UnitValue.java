/*
 * A shared instance reached through INSTANCE; the constructor is private.
 */
package com.elrolix.guard;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}
