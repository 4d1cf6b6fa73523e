package app.zalvivex.android.network.models.shipping

data class ShippingMethodResponse(
    var id: Int = 0, var title: String? = null, var method_id: String? = null, var cost: String = "0", var tax: String = "0",
)

/** A cart's shipping methods, with how its prices show tax ("incl" or "excl"). */
data class ShippingCart(var tax_display: String? = null, var methods: List<ShippingMethodResponse>? = null)
