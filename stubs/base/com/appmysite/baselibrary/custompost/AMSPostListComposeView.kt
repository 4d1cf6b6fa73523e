// Stand-in for the maker's base library (not served): the post list view.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.paging.PagingData

class AMSPostListComposeView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    suspend fun updateGridView(data: PagingData<*>): Unit = TODO("posts")

    suspend fun updateListView(data: PagingData<*>): Unit = TODO("posts")
}
