// Stand-in for the maker's base library (not served): the post list view, showing each post's text in a grid or a list.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AMSPostListComposeView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var shown by mutableStateOf<Pair<Flow<PagingData<Any>>, Int>?>(null)

    init {
        addView(ComposeView(context).apply {
            setContent {
                shown?.let { (posts, columns) ->
                    val items = posts.collectAsLazyPagingItems()
                    LazyVerticalGrid(GridCells.Fixed(columns)) { items(items.itemCount) { Text(items[it].toString()) } }
                }
            }
        })
    }

    /** Shows the posts two to a row. */
    suspend fun updateGridView(data: PagingData<*>) {
        shown = flowOf(data as PagingData<Any>) to 2
    }

    /** Shows the posts one to a row. */
    suspend fun updateListView(data: PagingData<*>) {
        shown = flowOf(data as PagingData<Any>) to 1
    }
}
