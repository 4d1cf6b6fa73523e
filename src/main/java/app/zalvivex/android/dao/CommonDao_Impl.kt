/*
 * Room's implementation of CommonDao over the page_details table. Each method passes its argument,
 * with dispatch code 1 or 2, to a DispatchingCallback that performSuspending runs in a writable
 * transaction. The companion functions do the SQL on a connection.
 */
package app.zalvivex.android.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.zalvivex.android.entity.PageDetailsEntity

class CommonDao_Impl(private val __db: RoomDatabase) : CommonDao {
    private val __insertAdapterOfPageDetailsEntity = object : EntityInsertAdapter<PageDetailsEntity>() {
        // OR ABORT: inserting a key that already exists fails, so a page being replaced has its
        // key deleted first.
        override fun createQuery() = "INSERT OR ABORT INTO `page_details` (`key`,`json`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: PageDetailsEntity) {
            statement.bindText(1, entity.key)
            statement.bindText(2, entity.json)
        }
    }

    override suspend fun deleteByKey(key: String) {
        performSuspending(__db, false, true, DispatchingCallback(1, this, key))
    }

    override suspend fun insertPage(page: PageDetailsEntity) {
        performSuspending(__db, false, true, DispatchingCallback(2, this, page))
    }

    companion object {
        @JvmStatic
        fun deleteByKeyOnConnection(impl: CommonDao_Impl, key: String, connection: SQLiteConnection): Any {
            val _stmt = connection.prepare("DELETE FROM page_details WHERE `key` = ?")
            try {
                _stmt.bindText(1, key)
                _stmt.step()
            } finally {
                _stmt.close()
            }
            return Unit
        }

        @JvmStatic
        fun insertPageOnConnection(impl: CommonDao_Impl, page: PageDetailsEntity, connection: SQLiteConnection): Any {
            // Binds key and json, both non-null, as text.
            impl.__insertAdapterOfPageDetailsEntity.insert(connection, page)
            return Unit
        }
    }
}
