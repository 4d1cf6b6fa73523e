// Stand-in for the maker's base library (not served): a screen's title bar.
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AMSTitleBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class RightButtonType { NONE, SEARCH, CART }

    fun setCartText(text: String, visibility: Int) =
        (findViewWithTag<android.widget.TextView>("cart") ?: android.widget.TextView(context).also { it.tag = "cart"; addView(it) }).let { it.text = text; it.visibility = visibility }
}
