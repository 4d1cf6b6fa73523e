package config

import app.zalvivex.android.network.models.defaultData.DefaultData

object AppConfig {
    @JvmField
    var defaultData: DefaultData? = null

    /** The store's address: the setting "store.url" (a system property). */
    @JvmStatic
    var baseUrl: String = System.getProperty("store.url", "")
}
