/*
 * Repositories for checkout and orders: payment methods, a cart's shipping methods and the
 * customer's orders.
 */
package app.zalvivex.android.repository

import app.zalvivex.android.network.models.orders.MyOrder
import app.zalvivex.android.network.models.payments.PaymentMethod
import app.zalvivex.android.network.models.shipping.ShippingCart

class BillingRepository : BaseRepository() {
    suspend fun paymentMethods() = get<List<PaymentMethod>>("/api/payment_methods")
}

class ShippingRepository : BaseRepository() {
    /**
     * A null id is written into the path as the text null.
     */
    suspend fun cart(id: String?) = get<ShippingCart>("/api/shipping_carts/$id")
}

class MyOrdersRepository : BaseRepository() {
    suspend fun orders() = get<List<MyOrder>>("/api/my_orders")
}
