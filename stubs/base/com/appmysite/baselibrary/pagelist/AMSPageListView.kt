// Stand-in for the maker's base library (not served): the page list view, showing the list's title and each item's text.
package com.appmysite.baselibrary.pagelist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.paging.compose.LazyPagingItems

class AMSPageListView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var pages by mutableStateOf<LazyPagingItems<*>?>(null)
    private var title by mutableStateOf<String?>(null)

    init {
        addView(ComposeView(context).apply {
            setContent {
                LazyColumn {
                    title?.let { item { Text(it) } }
                    pages?.let { list -> items(list.itemCount) { Text(list[it].toString()) } }
                }
            }
        })
    }

    /** Shows [items] under the title [listConfig] (the current title when none is given). */
    @JvmOverloads
    fun createPagePagingList(items: LazyPagingItems<*>, listConfig: String? = title) {
        pages = items
        title = listConfig
    }
}
