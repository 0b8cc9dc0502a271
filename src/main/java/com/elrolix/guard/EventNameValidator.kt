package com.elrolix.guard

/**
 * Event names and user property keys start with a letter and hold only letters, digits and '_'.
 */
object EventNameValidator {
    fun isValidFirstChar(c: Char): Boolean = c in 'a'..'z' || c in 'A'..'Z'

    fun containsInvalidChar(name: String): Boolean =
        name.any { !(isValidFirstChar(it) || it in '0'..'9' || it == '_') }
}
