package app.zalvivex.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.zalvivex.android.dao.CommonDao
import app.zalvivex.android.entity.PageDetailsEntity
import app.zalvivex.android.network.Resource
import app.zalvivex.android.network.models.list.ListItem
import app.zalvivex.android.repository.PageListRepository
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.flow.Flow

class PageListViewModel(val repository: PageListRepository) : ViewModel() {
    /** The local cache that keeps each loaded page of the list (the screen sets it). */
    var cache: CommonDao? = null

    @JvmField
    val pagingData: Flow<PagingData<ListItem>> = storePager({ page, perPage ->
        repository.pages(page, perPage).also {
            // A page loaded again replaces its cached copy: its key is deleted first, then it is inserted.
            if (it is Resource.Success) cache?.run { deleteByKey("pages/$page"); insertPage(PageDetailsEntity("pages/$page", Gson().toJson(it.value))) }
        }
    })
}

private const val PER_PAGE = 5

/** Pages through a list of the store: pages 1, 2, ... of perPage items, up to the first short page. */
fun <T : Any> storePager(
    load: suspend (page: Int, perPage: Int) -> Resource<List<T>>, perPage: Int = PER_PAGE,
): Flow<PagingData<T>> =
    Pager(PagingConfig(perPage, initialLoadSize = perPage)) {
        object : PagingSource<Int, T>() {
            override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
                val page = params.key ?: 1
                val result = load(page, perPage)
                return if (result !is Resource.Success) LoadResult.Error(IOException(result.toString()))
                else LoadResult.Page(result.value, null, if (result.value.size < perPage) null else page + 1)
            }
        }
    }.flow
