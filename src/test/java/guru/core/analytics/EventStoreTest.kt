/*
 * Robolectric tests of the events table through its DAO and of EventEngine's batching; each test
 * starts from an emptied table.
 */
package guru.core.analytics

import com.elrolix.guard.EventEntity
import guru.core.analytics.data.db.GuruAnalyticsDatabase
import guru.core.analytics.impl.EventEngine
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EventStoreTest {
    /**
     * One time base for the whole test, so each row's time is now minus an age in ms.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun open() {
        GuruAnalyticsDatabase.initialize(RuntimeEnvironment.getApplication())
        GuruAnalyticsDatabase.getInstance().writableDatabase.delete("events", null, null)
    }

    private val dao get() = GuruAnalyticsDatabase.getInstance().eventDao()

    /**
     * Names follow position: ages 10, 30 and 20 give e0, e1 and e2, so e1 is the oldest.
     */
    private fun insert(vararg ages: Long) = ages.forEachIndexed { i, age -> dao.insert(EventEntity("e$i", now - age, "{}")) }

    @Test
    fun loadingMarksRowsInFlightUntilDeletedOrRetried() {
        insert(10, 30, 20)
        // Loading takes the oldest rows first and marks them in flight. A limit of 2 gives e1 and
        // e2, the next load gives only e0, and the third gives nothing.
        val batch = dao.loadEvents(2)
        assertEquals(listOf("e1", "e2"), batch.map { it.eventName })
        assertEquals(listOf("e0"), dao.loadEvents(5).map { it.eventName })
        assertEquals(0, dao.loadEvents(5).size)
        // retryEventsLater keeps e1 out of reach, while retryEventsNow makes e2 loadable again.
        dao.retryEventsLater(batch.take(1))
        dao.retryEventsNow(batch.drop(1))
        assertEquals(listOf("e2"), dao.loadEvents(5).map { it.eventName })
        dao.deleteEvents(batch)
        // After deletion, retrying the same rows brings nothing back.
        dao.retryEventsNow(batch)
        assertEquals(0, dao.loadEvents(5).size)
    }

    @Test
    fun expiryDeletesOldRowsAndResetsRowsInFlight() {
        insert(5_000, 10, 20)
        dao.loadEvents(2)
        // loadEvents(2) took e0 and e2. The cutoff deletes e0, which is 5000 ms old, and resets
        // e2, hence (1, 1); e2 and e1 then load again, oldest first.
        assertEquals(Pair(1, 1), dao.deleteExpiredEvents(now - 1_000))
        assertEquals(listOf("e2", "e1"), dao.loadEvents(5).map { it.eventName })
    }

    @Test
    fun batchesAreCutAtBatchLimit() {
        val engine = EventEngine(RuntimeEnvironment.getApplication(), batchLimit = 2)
        val entities = (1..5).map { EventEntity("e$it", now, "{}") }
        // Five entities at a limit of 2 give batches of 2, 2 and 1; an empty list gives no
        // batches.
        assertEquals(listOf(2, 2, 1), engine.splitIntoBatches(entities).map { it.size }.toList().blockingGet())
        assertEquals(0L, engine.splitIntoBatches(emptyList()).count().blockingGet())
    }
}
