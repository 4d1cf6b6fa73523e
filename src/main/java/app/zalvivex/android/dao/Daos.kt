/*
 * Room DAO interfaces, implemented by AsyncDashboardDao_Impl and CommonDao_Impl.
 */
package app.zalvivex.android.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.zalvivex.android.entity.PageDetailsEntity
import app.zalvivex.android.network.models.asyncDashboard.Value

@Dao
interface AsyncDashboardDao {
    /**
     * An existing id is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<Value>)
}

@Dao
interface CommonDao {
    @Query("DELETE FROM page_details WHERE `key` = ?")
    suspend fun deleteByKey(key: String)

    /**
     * The default strategy aborts on an existing key.
     */
    @Insert
    suspend fun insertPage(page: PageDetailsEntity)
}
