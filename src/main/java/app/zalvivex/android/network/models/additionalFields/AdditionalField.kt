package app.zalvivex.android.network.models.additionalFields

/** A form field the store adds to checkout: type is "textarea", "dropdown" (with options) or "checkbox". */
data class AdditionalField(val id: Int, val label: String, val type: String, val options: List<String>?)
