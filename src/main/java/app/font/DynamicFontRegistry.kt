/*
 * Picks the heading or paragraph typeface from the application's font manager, default when
 * unloaded.
 */
package app.font

import android.content.Context
import android.graphics.Typeface

object DynamicFontRegistry {
    val listeners = ArrayList<() -> Unit>()

    fun typeface(context: Context, heading: Boolean): Typeface = DynamicFontManager.forContext(context).let {
        if (heading) it.getHeadingTypeface() else it.getParagraphTypeface()
    }
}
