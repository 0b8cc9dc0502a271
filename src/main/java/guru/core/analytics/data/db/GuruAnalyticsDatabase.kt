/*
 * Provides one SQLiteOpenHelper per process. initialize creates it at most once from the
 * application context, and getInstance throws until that has happened. Callers such as
 * AnalyticsWorker therefore call initialize first. EventDispatcher's inserts go through
 * getInstance.
 */
package guru.core.analytics.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The event store: one table of events with their upload marks.
 */
class GuruAnalyticsDatabase private constructor(context: Context) :
    SQLiteOpenHelper(context, "guru_analytics.db", null, 1) {

    /**
     * Created once with the helper and shared by every caller, so EventDao's synchronized
     * loadEvents holds a single lock.
     */
    private val eventDao = EventDao(this)

    fun eventDao(): EventDao = eventDao

    override fun onCreate(db: SQLiteDatabase) {
        // in_flight and retry_at default to 0, and EventDao.insert sets neither, so a new row is
        // loadable at once.
        db.execSQL(
            "CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, event_name TEXT NOT NULL, " +
                "timestamp INTEGER NOT NULL, payload TEXT NOT NULL, " +
                "in_flight INTEGER NOT NULL DEFAULT 0, retry_at INTEGER NOT NULL DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
    }

    companion object {
        @Volatile
        private var instance: GuruAnalyticsDatabase? = null

        @Synchronized
        fun initialize(context: Context) {
            // Further calls are ignored, so the first context's application context is kept.
            if (instance == null) instance = GuruAnalyticsDatabase(context.applicationContext)
        }

        fun getInstance(): GuruAnalyticsDatabase =
            instance ?: throw IllegalStateException("GuruAnalyticsDatabase is not initialized")
    }
}
