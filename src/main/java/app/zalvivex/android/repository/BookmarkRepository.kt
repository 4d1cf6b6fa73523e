package app.zalvivex.android.repository

import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.cart.WishListItem

class BookmarkRepository : BaseRepository() {
    suspend fun wishList() = get<List<WishListItem>>("/api/wish_list")

    /** Removes the product from the wish list; true when the store did. */
    suspend fun remove(id: Int) = call<Any?>("/api/wish_list/$id", Any::class.java, method = "DELETE") is Resource.Success
}
