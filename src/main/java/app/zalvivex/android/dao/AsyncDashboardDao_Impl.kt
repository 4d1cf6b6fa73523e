package app.zalvivex.android.dao

import androidx.sqlite.SQLiteConnection

class AsyncDashboardDao_Impl {
    companion object {
        @JvmStatic
        fun insertAllOnConnection(impl: AsyncDashboardDao_Impl, list: List<*>, connection: SQLiteConnection): Any = TODO("local cache")
    }
}
