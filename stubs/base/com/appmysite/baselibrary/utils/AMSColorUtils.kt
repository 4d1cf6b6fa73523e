// Stand-in for the maker's base library (not served): the app's theme colours.
package com.appmysite.baselibrary.utils

import android.text.Html
import androidx.compose.ui.graphics.Color
import com.appmysite.baselibrary.model.AMSColorItem

object AMSColorUtils {
    @JvmStatic
    fun getButtonBackgroundColor() = AMSColorItem("#1E88E5")

    @JvmStatic
    fun getButtonCustomTextColor() = AMSColorItem(null, listOf(AMSColorItem("#FFFFFF")))
}

object AMSThemeColorUtils {
    @JvmStatic
    fun getButtonBackColor(item: AMSColorItem?): Color = item?.color() ?: Color.Unspecified
}

object AMSViewUtils {
    @JvmStatic
    fun asHtmlString2(text: String?): String = Html.fromHtml(text ?: "", Html.FROM_HTML_MODE_COMPACT).toString()
}
