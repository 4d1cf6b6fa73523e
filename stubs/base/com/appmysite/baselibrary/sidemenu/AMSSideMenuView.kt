// Stand-in for the maker's base library (not served): the side menu view.
package com.appmysite.baselibrary.sidemenu

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.appmysite.baselibrary.model.AMSSideMenuItem

/** Shows each item's name as a line, its sub items indented below it. */
class AMSSideMenuView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun createMenuItems(items: List<AMSSideMenuItem>) {
        removeAllViews()
        fun add(item: AMSSideMenuItem, depth: Int) {
            addView(TextView(context).apply { text = "    ".repeat(depth) + item.itemName })
            item.sideMenuSubItemList?.forEach { add(it, depth + 1) }
        }
        items.forEach { add(it, 0) }
    }
}
