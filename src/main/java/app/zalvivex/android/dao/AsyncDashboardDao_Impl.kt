/*
 * Room's implementation of AsyncDashboardDao: insertAll hands the list, with dispatch code 0, to a
 * DispatchingCallback that performSuspending runs in a writable transaction, and
 * insertAllOnConnection writes the rows.
 */
package app.zalvivex.android.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.zalvivex.android.network.models.asyncDashboard.Value

class AsyncDashboardDao_Impl(private val __db: RoomDatabase) : AsyncDashboardDao {
    private val __insertAdapterOfValue = object : EntityInsertAdapter<Value>() {
        // OR REPLACE: a Value whose id is already stored overwrites that row; related and
        // attributes are not stored.
        override fun createQuery() = "INSERT OR REPLACE INTO `async_dashboard` (`id`,`name`,`count`,`rating_count`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Value) {
            statement.bindLong(1, entity.id.toLong())
            // A null name is written as SQL NULL.
            entity.name?.let { statement.bindText(2, it) } ?: statement.bindNull(2)
            statement.bindLong(3, entity.count.toLong())
            statement.bindLong(4, entity.rating_count.toLong())
        }
    }

    override suspend fun insertAll(list: List<Value>) {
        performSuspending(__db, false, true, DispatchingCallback(0, this, list))
    }

    companion object {
        @JvmStatic
        fun insertAllOnConnection(impl: AsyncDashboardDao_Impl, list: List<*>, connection: SQLiteConnection): Any {
            // The cast is unchecked, so a non-Value element fails only when bind reaches it.
            impl.__insertAdapterOfValue.insert(connection, list as List<Value>)
            return Unit
        }
    }
}
