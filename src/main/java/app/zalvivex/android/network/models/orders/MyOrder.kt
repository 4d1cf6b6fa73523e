/*
 * An order of the customer: id, status and total as text.
 */
package app.zalvivex.android.network.models.orders

data class MyOrder(var id: Int = 0, var status: String? = null, var total: String? = null)
