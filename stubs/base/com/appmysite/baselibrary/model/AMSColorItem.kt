// Stand-in for the maker's base library (not served).
package com.appmysite.baselibrary.model

import androidx.compose.ui.graphics.Color

data class AMSColorItem(val colorCode: String? = null, val colorList: List<AMSColorItem>? = null) {
    fun color(): Color? = colorCode?.let { Color(android.graphics.Color.parseColor(it)) }
}
