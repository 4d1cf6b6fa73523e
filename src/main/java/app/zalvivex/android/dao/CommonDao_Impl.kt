package app.zalvivex.android.dao

import androidx.sqlite.SQLiteConnection
import app.zalvivex.android.entity.PageDetailsEntity

class CommonDao_Impl {
    companion object {
        @JvmStatic
        fun deleteByKeyOnConnection(impl: CommonDao_Impl, key: String, connection: SQLiteConnection): Any = TODO("local cache")

        @JvmStatic
        fun insertPageOnConnection(impl: CommonDao_Impl, page: PageDetailsEntity, connection: SQLiteConnection): Any = TODO("local cache")
    }
}
