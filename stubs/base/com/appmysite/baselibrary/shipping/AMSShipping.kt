// Stand-in for the maker's base library (not served): the shipping list view and its values.
package com.appmysite.baselibrary.shipping

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.appmysite.baselibrary.model.AMSColorItem

class AMSShippingComposeValue {
    var buttonColor: Color = Color.Unspecified
    var textColor: AMSColorItem? = null
    var title: String? = null
}

class AMSShippingListComposeValue {
    var id = 0
    var title: String? = null
    var method_id: String? = null
    var price: String? = null
    var currencySymbol: String? = null
}

/** Shows the heading and one button-coloured row ("title symbolprice") for each method. */
class AMSShippingListComposeView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun createShippingList(list: List<AMSShippingListComposeValue>, value: AMSShippingComposeValue) {
        removeAllViews()
        addView(TextView(context).apply { text = value.title })
        for (item in list) addView(TextView(context).apply {
            text = "${item.title} ${item.currencySymbol}${item.price}"
            setBackgroundColor(value.buttonColor.toArgb())
            value.textColor?.color()?.let { setTextColor(it.toArgb()) }
        })
    }
}
