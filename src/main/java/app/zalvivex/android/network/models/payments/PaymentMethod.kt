/*
 * A payment method of the store, known by its title.
 */
package app.zalvivex.android.network.models.payments

data class PaymentMethod(var title: String? = null)
