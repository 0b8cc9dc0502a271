package com.elrolix.guard

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Subclass it with a type argument to keep that type for Gson: type is that argument.
 */
abstract class GenericType<T> {
    val type: Type
        get() = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
