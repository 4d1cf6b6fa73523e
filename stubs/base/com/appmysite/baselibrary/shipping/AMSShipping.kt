// Stand-in for the maker's base library (not served): the shipping list view and its values.
package com.appmysite.baselibrary.shipping

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.ui.graphics.Color
import com.appmysite.baselibrary.model.AMSColorItem

class AMSShippingComposeValue {
    var buttonColor: Color = Color.Unspecified
    var textColor: AMSColorItem? = null
}

class AMSShippingListComposeValue {
    var id = 0
    var title: String? = null
    var method_id: String? = null
    var price: String? = null
    var currencySymbol: String? = null
}

class AMSShippingListComposeView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun createShippingList(list: List<AMSShippingListComposeValue>, value: AMSShippingComposeValue): Unit = TODO("shipping methods")
}
