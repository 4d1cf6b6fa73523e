/*
 * Pages through the store's posts, five per page by default.
 */
package app.zalvivex.android.viewmodel

import androidx.lifecycle.ViewModel
import app.zalvivex.android.repository.PostListRepository

class PostListViewModel(val repository: PostListRepository) : ViewModel() {
    val posts = storePager(repository::posts)
}
