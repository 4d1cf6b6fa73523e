/*
 * Fetches the store's settings as raw JSON, and its default data too.
 */
package app.zalvivex.android.repository

import app.zalvivex.android.network.models.defaultData.DefaultData
import com.google.gson.JsonObject

open class SettingsRepository : BaseRepository() {
    suspend fun getSettings() = get<JsonObject>("/api/settings")
}

/**
 * Inherits getSettings and adds default data.
 */
class DefaultErrorRepository : SettingsRepository() {
    suspend fun getDefaultData() = get<DefaultData>("/api/default_data")
}
