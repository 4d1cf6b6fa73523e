/*
 * The store's default data as Gson reads it: the currency symbol.
 */
package app.zalvivex.android.network.models.defaultData

data class DefaultData(var currency_symbol: String? = null)
