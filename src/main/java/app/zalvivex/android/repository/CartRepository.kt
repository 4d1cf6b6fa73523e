/*
 * Reads the cart's items and coupons, and one catalog product, from the store.
 */
package app.zalvivex.android.repository

import app.zalvivex.android.network.models.asyncDashboard.Value
import app.zalvivex.android.network.models.cart.CartProductItem
import app.zalvivex.android.network.models.cart.CouponsAppliedProduct.CouponProperties

class CartRepository : BaseRepository() {
    /** All the cart's items, or one page of PER_PAGE of them. */
    suspend fun items(page: Int? = null) = get<List<CartProductItem>>("/api/cart_items" + if (page == null) "" else "?page=$page&per_page=$PER_PAGE")

    suspend fun coupons() = get<List<CouponProperties>>("/api/cart_coupons")

    suspend fun product(id: Int) = get<Value>("/api/catalog/$id")

    companion object {
        // Items per page: page 3 asks for ?page=3&per_page=2.
        const val PER_PAGE = 2
    }
}
