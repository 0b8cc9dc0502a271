/*
 * The one clock that DefaultEventListener and EventDao read, in milliseconds.
 */
package com.elrolix.guard

object TimeProvider {
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
