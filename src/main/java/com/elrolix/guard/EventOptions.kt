package com.elrolix.guard

/**
 * Priority 0 uploads the event at once; any other priority waits for a batch or the period.
 */
class EventOptions(val priority: Int = DEFAULT_PRIORITY) {
    companion object {
        const val DEFAULT_PRIORITY = 1
    }
}
