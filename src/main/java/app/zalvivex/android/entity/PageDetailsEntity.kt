package app.zalvivex.android.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A page of the store kept in the local cache: its key and the JSON the store answered. */
@Entity(tableName = "page_details")
data class PageDetailsEntity(@PrimaryKey var key: String = "", var json: String = "")
