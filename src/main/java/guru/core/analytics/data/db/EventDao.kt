package guru.core.analytics.data.db

import android.content.ContentValues
import android.database.sqlite.SQLiteOpenHelper
import com.elrolix.guard.EventEntity
import com.elrolix.guard.TimeProvider
import java.util.concurrent.TimeUnit

/**
 * Loaded rows are marked in flight until they are deleted or marked for a retry; a retry later
 * waits RETRY_LATER_MS before the row loads again.
 */
class EventDao(private val helper: SQLiteOpenHelper) {

    fun insert(entity: EventEntity): Long = helper.writableDatabase.insert("events", null, ContentValues().apply {
        put("event_name", entity.eventName)
        put("timestamp", entity.timestamp)
        put("payload", entity.payload)
    })

    /**
     * Up to count rows that are neither in flight nor waiting for a retry, oldest first, now
     * marked in flight.
     */
    @Synchronized
    fun loadEvents(count: Int): List<EventEntity> {
        val now = TimeProvider.currentTimeMillis().toString()
        val entities = helper.readableDatabase.rawQuery(
            "SELECT id, event_name, timestamp, payload FROM events WHERE in_flight = 0 AND retry_at <= ? " +
                "ORDER BY timestamp, id LIMIT ?",
            arrayOf(now, count.toString())
        ).use { cursor ->
            generateSequence {
                if (cursor.moveToNext()) {
                    EventEntity(cursor.getString(1), cursor.getLong(2), cursor.getString(3), cursor.getLong(0))
                } else {
                    null
                }
            }.toList()
        }
        mark(entities, inFlight = 1, retryAt = 0)
        return entities
    }

    fun deleteEvents(entities: List<EventEntity>) {
        if (entities.isEmpty()) return
        helper.writableDatabase.delete("events", idsIn(entities), ids(entities))
    }

    fun retryEventsNow(entities: List<EventEntity>) = mark(entities, inFlight = 0, retryAt = 0)

    fun retryEventsLater(entities: List<EventEntity>) =
        mark(entities, inFlight = 0, retryAt = TimeProvider.currentTimeMillis() + RETRY_LATER_MS)

    /**
     * Deletes rows logged before the cutoff and puts rows left in flight back in the queue.
     * Returns (deleted rows, reset rows).
     */
    fun deleteExpiredEvents(before: Long): Pair<Int, Int> {
        val db = helper.writableDatabase
        val deleted = db.delete("events", "timestamp < ?", arrayOf(before.toString()))
        val reset = db.update("events", ContentValues().apply { put("in_flight", 0) }, "in_flight = 1", null)
        return Pair(deleted, reset)
    }

    private fun mark(entities: List<EventEntity>, inFlight: Int, retryAt: Long) {
        if (entities.isEmpty()) return
        val values = ContentValues().apply {
            put("in_flight", inFlight)
            put("retry_at", retryAt)
        }
        helper.writableDatabase.update("events", values, idsIn(entities), ids(entities))
    }

    private fun idsIn(entities: List<EventEntity>) = "id IN (${entities.joinToString(",") { "?" }})"

    private fun ids(entities: List<EventEntity>) = entities.map { it.id.toString() }.toTypedArray()

    companion object {
        val RETRY_LATER_MS = TimeUnit.MINUTES.toMillis(1)
    }
}
