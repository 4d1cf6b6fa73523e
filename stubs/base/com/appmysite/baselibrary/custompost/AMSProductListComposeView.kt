// Stand-in for the maker's base library (not served): the product list view.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.ComposeView

/** Shows its content in a ComposeView; holds the names of the products listed. */
class AMSProductListComposeView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val compose = ComposeView(context).also(::addView)
    val products = mutableStateListOf<String>()

    fun setContent(content: @Composable () -> Unit) = compose.setContent(content)

    fun clearProductList() = products.clear()

    @Composable
    fun CreateEmptyProducts() = Text("No products found")

    @Composable
    fun SetTimeOut(show: Boolean = false) {
        if (show) Text("The store did not answer in time")
    }
}
