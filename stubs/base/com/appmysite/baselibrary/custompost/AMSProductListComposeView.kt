// Stand-in for the maker's base library (not served): the product list view.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable

class AMSProductListComposeView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun clearProductList(): Unit = TODO("product list")

    @Composable
    fun CreateEmptyProducts(): Unit = TODO("product list")

    @Composable
    fun SetTimeOut(show: Boolean = false): Unit = TODO("product list")
}
