/*
 * Room database in cache.db with two tables: async_dashboard holds dashboard Values, and
 * page_details holds page JSON by key. The open delegate creates and drops the tables. get keeps
 * one database for the current application context, and each DAO is created lazily, once per
 * database.
 */
package app.zalvivex.android.database

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.zalvivex.android.dao.AsyncDashboardDao
import app.zalvivex.android.dao.AsyncDashboardDao_Impl
import app.zalvivex.android.dao.CommonDao
import app.zalvivex.android.dao.CommonDao_Impl

/** The local cache of the dashboard and of the pages, in the form Room generates a database. */
class AppDatabase : RoomDatabase() {
    private val _asyncDashboardDao by lazy { AsyncDashboardDao_Impl(this) }
    private val _commonDao by lazy { CommonDao_Impl(this) }

    fun asyncDashboardDao(): AsyncDashboardDao = _asyncDashboardDao

    fun commonDao(): CommonDao = _commonDao

    /**
     * Schema version 1, with the same hash as identity and legacy hash; validation always passes,
     * so no schema is checked.
     */
    override fun createOpenDelegate() = object : RoomOpenDelegate(1, HASH, HASH) {
        override fun createAllTables(connection: SQLiteConnection) {
            // The columns match the four values that the Value insert adapter binds.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `async_dashboard` (`id` INTEGER NOT NULL, `name` TEXT, `count` INTEGER NOT NULL, `rating_count` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `page_details` (`key` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`key`))")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `async_dashboard`")
            connection.execSQL("DROP TABLE IF EXISTS `page_details`")
        }

        override fun onCreate(connection: SQLiteConnection) {}

        // Sets up the invalidation tracker on the opened connection.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

        override fun onPreMigrate(connection: SQLiteConnection) {}

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, "async_dashboard", "page_details")

    /**
     * Empties both tables.
     */
    override fun clearAllTables() = performClear(false, "async_dashboard", "page_details")

    companion object {
        private const val HASH = "5c1d0d7e6b1f4a1e9a0f3c2b8d7e6f51"
        private var instance: Pair<Context, AppDatabase>? = null

        /** The database of the application that [context] belongs to. */
        @Synchronized
        fun get(context: Context): AppDatabase {
            val app = context.applicationContext
            // Synchronized, so concurrent first calls build one database; a context whose
            // application context differs builds a new one, while the same one reuses the kept
            // database.
            if (instance?.first != app) instance = app to Room.databaseBuilder(app, "cache.db") { AppDatabase() }.build()
            return instance!!.second
        }
    }
}
