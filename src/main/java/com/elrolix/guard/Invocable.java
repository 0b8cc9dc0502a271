/*
 * Contract for an item that creates an InvocableInstance from a list of other Invocables and
 * exposes an optional label and an integer type.
 */
package com.elrolix.guard;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Invocable {
    @NotNull
    InvocableInstance instantiate(@NotNull List<? extends Invocable> list) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

    @Nullable
    String getLabel();

    int getType();
}
