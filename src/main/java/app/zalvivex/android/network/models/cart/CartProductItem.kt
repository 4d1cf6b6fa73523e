package app.zalvivex.android.network.models.cart

import app.zalvivex.android.network.models.asyncDashboard.Attribute

data class CartProductItem(var name: String? = null, var originalProduct: OriginalProduct? = null, var attributes: List<Attribute>? = null)

data class OriginalProduct(var id: Int = 0)

class CouponsAppliedProduct {
    data class CouponProperties(var code: String? = null)
}
