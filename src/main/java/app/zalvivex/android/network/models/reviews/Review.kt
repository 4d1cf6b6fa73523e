package app.zalvivex.android.network.models.reviews

/** A customer's review of a product. */
data class Review(val product_id: Int = 0, val reviewer: String? = null, val review: String? = null, val rating: Int = 0)
