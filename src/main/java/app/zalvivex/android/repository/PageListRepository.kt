/*
 * Fetches page number page of the store's pages, perPage per page.
 */
package app.zalvivex.android.repository

import app.zalvivex.android.network.models.list.ListItem

class PageListRepository : BaseRepository() {
    suspend fun pages(page: Int, perPage: Int) = get<List<ListItem>>("/api/pages?page=$page&per_page=$perPage")
}
