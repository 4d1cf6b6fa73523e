// Stand-in for the maker's base library (not served): a screen's title bar.
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class AMSTitleBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun interface TitleBarListener {
        fun onRightButtonClick(type: RightButtonType)
    }

    var titleBarListener: TitleBarListener? = null

    /** A right button per type, named by it; a click hands its type to the listener. */
    fun setRightButtons(vararg types: RightButtonType) = types.forEach { type ->
        addView(android.widget.TextView(context).apply { text = type.name; setOnClickListener { titleBarListener?.onRightButtonClick(type) } })
    }

    enum class RightButtonType { NONE, SEARCH, CART }

    fun setCartText(text: String, visibility: Int) =
        (findViewWithTag<android.widget.TextView>("cart") ?: android.widget.TextView(context).also { it.tag = "cart"; addView(it) }).let { it.text = text; it.visibility = visibility }
}
