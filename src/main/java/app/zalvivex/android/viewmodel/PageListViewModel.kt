package app.zalvivex.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.zalvivex.android.repository.PageListRepository
import kotlinx.coroutines.flow.Flow

class PageListViewModel(val repository: PageListRepository) : ViewModel() {
    @JvmField
    val pagingData: Flow<PagingData<Any>> = TODO("page lists")
}
