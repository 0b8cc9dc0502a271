/*
 * Plain Int constants grouped by range: init steps 1 to 9, states 100 to 102, events 200 to 203,
 * and errors -100 to -104.
 */
package guru.core.analytics.handler

/**
 * Codes that reach the event handler callback: init steps and states, events, and errors
 * (negative).
 */
object AnalyticsCode {
    const val INIT_STEP_1 = 1
    const val INIT_STEP_2 = 2
    const val INIT_STEP_3 = 3
    const val INIT_STEP_4 = 4
    const val INIT_STEP_5 = 5
    const val INIT_STEP_6 = 6
    const val INIT_STEP_7 = 7
    const val INIT_STEP_8 = 8
    const val INIT_STEP_9 = 9
    /**
     * EventHandler passes event codes through notifyEvent with JSON data, and error codes through
     * onError with a message.
     */
    const val STATE_INITIALIZED = 100
    const val STATE_START_WORK = 101
    const val PERIODIC_WORK_ENQUEUE = 102
    const val EVENT_FIRST_OPEN = 200
    const val EVENT_FG = 201
    const val DELETE_EXPIRED = 202
    const val UPLOAD_SUCCESS = 203
    const val UPLOAD_FAIL = -100
    const val ERROR_DELETE_EXPIRED = -101
    const val ERROR_LOAD_MARK = -102
    const val ERROR_DNS = -103
    const val ERROR_DNS_CACHE = -104
}
