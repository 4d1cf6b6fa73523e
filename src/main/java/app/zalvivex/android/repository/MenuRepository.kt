/*
 * Fetches the store's custom menu.
 */
package app.zalvivex.android.repository

import app.zalvivex.android.network.models.customMenu.CustomMenu

class MenuRepository : BaseRepository() {
    suspend fun menu() = get<CustomMenu>("/api/menu")
}
