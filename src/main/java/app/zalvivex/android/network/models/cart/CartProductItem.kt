package app.zalvivex.android.network.models.cart

import app.zalvivex.android.network.models.asyncDashboard.Attribute

/** An item of the cart; language is the language of its name, when the store knows it. */
data class CartProductItem(var name: String? = null, var originalProduct: OriginalProduct? = null, var attributes: List<Attribute>? = null,
    var language: String? = null)

data class OriginalProduct(var id: Int = 0)

class CouponsAppliedProduct {
    data class CouponProperties(var code: String? = null)
}

data class WishListItem(var id: Int = 0, var name: String? = null) {
    override fun toString() = name ?: ""
}
