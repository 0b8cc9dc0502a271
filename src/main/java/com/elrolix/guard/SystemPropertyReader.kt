package com.elrolix.guard

/**
 * Reads android.os.SystemProperties by reflection; an unset or unreadable property is null.
 */
object SystemPropertyReader {
    fun read(key: String): String? = runCatching {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
    }.getOrNull()?.takeIf { it.isNotEmpty() }
}
