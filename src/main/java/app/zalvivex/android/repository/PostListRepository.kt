/*
 * Fetches page number page of the store's posts, perPage per page.
 */
package app.zalvivex.android.repository

import app.zalvivex.android.network.models.list.ListItem

class PostListRepository : BaseRepository() {
    suspend fun posts(page: Int, perPage: Int) = get<List<ListItem>>("/api/posts?page=$page&per_page=$perPage")
}
