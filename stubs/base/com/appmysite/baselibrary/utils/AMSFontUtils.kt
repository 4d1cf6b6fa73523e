// Stand-in for the maker's base library (not served): the fonts that its texts read.
package com.appmysite.baselibrary.utils

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily

object AMSFontUtils {
    private var paragraphFont: FontFamily? = null
    private var headingFont: FontFamily? = null
    var paragraphTypeface: Typeface? = null
    var headingTypeface: Typeface? = null
    var paragraphFontUrl: String? = null
    var headingFontUrl: String? = null

    fun getCurrentParagraphFont(): FontFamily? = paragraphFont

    fun getReviewScreenFont(): FontFamily = paragraphFont ?: FontFamily.Default

    fun updateFontsWithBothFormats(
        paragraph: Typeface, heading: Typeface, paragraphFamily: FontFamily?, headingFamily: FontFamily?,
        paragraphUrl: String?, headingUrl: String?,
    ) {
        paragraphTypeface = paragraph
        headingTypeface = heading
        paragraphFont = paragraphFamily
        headingFont = headingFamily
        paragraphFontUrl = paragraphUrl
        headingFontUrl = headingUrl
    }

    fun updateCurrentFontWithTypeface(typeface: Typeface) {
        paragraphTypeface = typeface
        paragraphFont = FontFamily(typeface)
    }
}
