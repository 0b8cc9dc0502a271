/*
 * One logged event; every field except eventName may be null.
 */
package guru.core.analytics.data.model

data class EventItem(
    val eventName: String,
    val category: String?,
    val label: String?,
    val value: Number?,
    val params: Map<String, Any>?,
)
