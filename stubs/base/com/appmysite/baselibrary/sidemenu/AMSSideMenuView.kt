// Stand-in for the maker's base library (not served): the side menu view.
package com.appmysite.baselibrary.sidemenu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.appmysite.baselibrary.model.AMSSideMenuItem

class AMSSideMenuView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun createMenuItems(items: List<AMSSideMenuItem>): Unit = TODO("side menu")
}
