/*
 * Turns the store's heading and paragraph font files into Typefaces. fetchFonts reads the font
 * paths from the stored settings and downloads each font whose URL changed or whose file is
 * missing. It then calls loadFontsFromCache, which loads the files named in preferences into
 * fonts. The getters fall back to the default typeface.
 */
package app.font

import android.content.Context
import android.graphics.Typeface
import app.zalvivex.android.network.ApiData
import com.google.gson.JsonParser
import config.AppConfig
import java.io.File
import okhttp3.OkHttpClient

/** The heading and paragraph fonts that the store's settings name, downloaded once per URL and cached in "font_cache_prefs". */
class DynamicFontManager private constructor(val context: Context) {
    val client = OkHttpClient()
    val fonts = HashMap<String, Typeface>()
    var paragraphFontUrl: String? = null
    var headingFontUrl: String? = null

    private val prefs get() = context.getSharedPreferences("font_cache_prefs", Context.MODE_PRIVATE)

    /**
     * Reads the file path stored under each key; a missing path or file leaves that key's earlier
     * Typeface, if any, in fonts.
     */
    fun loadFontsFromCache() {
        for (key in KEYS) {
            val file = prefs.getString(key, null)?.let(::File)
            if (file != null && file.isFile) fonts[key] = Typeface.createFromFile(file)
        }
        headingFontUrl = prefs.getString("heading_font_url", null)
        paragraphFontUrl = prefs.getString("paragraph_font_url", null)
    }

    suspend fun fetchFonts() {
        val settings = ApiData.getInstance().getSettingsData(context)?.let { JsonParser.parseString(it).asJsonObject } ?: return
        for (key in KEYS) {
            val path = settings[key]?.takeIf { it.isJsonPrimitive }?.asString ?: continue
            // A relative path is joined to the base URL with one slash: base B/ and path /f.ttf
            // give B/f.ttf.
            val url = if (path.contains("://")) path else AppConfig.baseUrl.trimEnd('/') + "/" + path.trimStart('/')
            val file = File(context.filesDir, "$key.ttf")
            // Downloads only when the URL stored under key_url differs from this one or the file
            // is gone.
            if (prefs.getString("${key}_url", null) != url || !file.isFile) {
                DynamicFontDownloader(url, this, file, key).download()
            }
        }
        loadFontsFromCache()
    }

    fun getHeadingTypeface(): Typeface = fonts["heading_font"] ?: Typeface.DEFAULT

    fun getParagraphTypeface(): Typeface = fonts["paragraph_font"] ?: Typeface.DEFAULT

    fun isDownloaded(): Boolean = fonts.isNotEmpty()

    companion object {
        private val KEYS = listOf("heading_font", "paragraph_font")
        private var instance: DynamicFontManager? = null

        // Reuses the single instance only for the same application context; otherwise a new
        // instance, with no fonts loaded, replaces it.
        fun forContext(context: Context): DynamicFontManager = instance?.takeIf { it.context === context.applicationContext }
            ?: DynamicFontManager(context.applicationContext).also { instance = it }
    }
}
