package app.zalvivex.android.network.models.list

/** A page or post of the store as its lists show it: by its title. */
data class ListItem(val id: Int = 0, val title: String = "") {
    override fun toString() = title
}
