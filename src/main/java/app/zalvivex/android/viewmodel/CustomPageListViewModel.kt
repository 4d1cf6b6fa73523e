/*
 * Pages through the store's custom pages, five per page by storePager's default.
 */
package app.zalvivex.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.zalvivex.android.network.models.list.ListItem
import app.zalvivex.android.repository.CustomPageRepository
import kotlinx.coroutines.flow.Flow

class CustomPageListViewModel(val repository: CustomPageRepository) : ViewModel() {
    /**
     * Exposed to Java as a field.
     */
    @JvmField
    val pagingData: Flow<PagingData<ListItem>> = storePager(repository::pages)
}
