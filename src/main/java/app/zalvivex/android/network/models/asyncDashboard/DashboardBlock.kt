package app.zalvivex.android.network.models.asyncDashboard

/** One block of the home screen: its type says what its values are (categories or products). */
data class DashboardBlock(var type: String? = null, var title: String? = null, var values: List<Value> = emptyList())
