package app.font

import android.content.Context
import android.graphics.Typeface
import okhttp3.OkHttpClient

class DynamicFontManager private constructor(val context: Context) {
    val client = OkHttpClient()
    val fonts = HashMap<String, Typeface>()
    var paragraphFontUrl: String? = null
    var headingFontUrl: String? = null

    fun loadFontsFromCache(): Unit = TODO("dynamic fonts")

    suspend fun fetchFonts(): Unit = TODO("dynamic fonts")

    fun getHeadingTypeface(): Typeface = fonts["heading_font"] ?: Typeface.DEFAULT

    fun getParagraphTypeface(): Typeface = fonts["paragraph_font"] ?: Typeface.DEFAULT

    fun isDownloaded(): Boolean = fonts.isNotEmpty()

    companion object {
        private var instance: DynamicFontManager? = null

        fun forContext(context: Context): DynamicFontManager =
            instance ?: DynamicFontManager(context.applicationContext).also { instance = it }
    }
}
