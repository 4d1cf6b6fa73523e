/*
 * Single-method fun interfaces, so lambdas convert to them, as HomeFragment does for its category
 * and product handlers. Alongside them are a sealed PageLoader with two subclasses and a holder
 * for a packed text colour.
 */
package ui

import app.zalvivex.android.network.models.asyncDashboard.Value

fun interface ItemSelectHandler {
    fun invoke(id: String, name: String)
}

fun interface ValueClickHandler {
    fun invoke(value: Value)
}

fun interface ItemCountHandler {
    fun invoke(id: String, name: String, count: String)
}

fun interface ResultCallback {
    fun invoke()
}

fun interface StringCallback {
    fun invoke(text: String)
}

fun interface LabelUpdater {
    fun invoke(view: Any)
}

sealed class PageLoader

class FirstPageLoader : PageLoader()

class SecondPageLoader : PageLoader()

class ShippingDetailsStyles(@JvmField val textColor: Long)
