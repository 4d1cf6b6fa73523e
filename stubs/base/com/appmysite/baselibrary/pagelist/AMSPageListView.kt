// Stand-in for the maker's base library (not served): the page list view.
package com.appmysite.baselibrary.pagelist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.paging.compose.LazyPagingItems

class AMSPageListView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmOverloads
    fun createPagePagingList(items: LazyPagingItems<*>, listConfig: Any? = null): Unit = TODO("page lists")
}
