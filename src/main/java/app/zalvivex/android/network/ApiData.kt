package app.zalvivex.android.network

import android.content.Context

/** Keeps the store's settings JSON in shared preferences, where the app reads it back. */
class ApiData private constructor() {
    fun setSettingsData(context: Context, json: String) = prefs(context).edit().putString(SETTINGS, json).apply()

    fun getSettingsData(context: Context): String? = prefs(context).getString(SETTINGS, null)

    private fun prefs(context: Context) = context.getSharedPreferences("api_data", Context.MODE_PRIVATE)

    companion object {
        private const val SETTINGS = "settings_data"
        private val instance = ApiData()

        fun getInstance() = instance
    }
}
