/*
 * Gson models of the store's menu: a list of items that may nest children.
 */
package app.zalvivex.android.network.models.customMenu

class CustomMenu : ArrayList<CustomMenuItem>()

data class CustomMenuItem(
    var title: String? = null, var type: String? = null, var url: String? = null, var post_type: String? = null,
    var children: List<CustomMenuItem>? = null, var `object`: String? = null, var object_id: String? = null,
)
