// Stand-in for the maker's base library (not served): turns the app's dynamic typefaces into Compose font families.
package com.appmysite.custom.base.utils

import android.content.Context
import androidx.compose.ui.text.font.FontFamily
import app.font.DynamicFontRegistry

object DynamicFontConverter {
    fun convertParagraphTypefaceToFontFamily(context: Context): FontFamily? = FontFamily(DynamicFontRegistry.typeface(context, false))

    fun convertHeadingTypefaceToFontFamily(context: Context): FontFamily? = FontFamily(DynamicFontRegistry.typeface(context, true))
}
