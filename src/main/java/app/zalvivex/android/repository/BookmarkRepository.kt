package app.zalvivex.android.repository

import app.zalvivex.android.network.models.cart.WishListItem
import config.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

class BookmarkRepository : BaseRepository() {
    suspend fun wishList() = get<List<WishListItem>>("/api/wish_list")

    /** Removes the product from the wish list; true when the store did. */
    suspend fun remove(id: Int): Boolean = withContext(Dispatchers.IO) {
        runCatching {
            client.newCall(Request.Builder().url(AppConfig.baseUrl.trimEnd('/') + "/api/wish_list/$id").delete().build()).execute()
                .use { it.isSuccessful }
        }.getOrDefault(false)
    }
}
