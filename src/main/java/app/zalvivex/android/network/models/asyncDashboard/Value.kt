package app.zalvivex.android.network.models.asyncDashboard

/** A category or product of the store's dashboard. */
data class Value(var id: Int = 0, var name: String? = null, var count: Int = 0, var rating_count: Int = 0,
    var related: List<Value>? = null, var attributes: List<Attribute>? = null)

data class Attribute(var id: Int = 0, var name: String? = null, var options: List<String>? = null)
