/*
 * Runs one refresh of the downloaded fonts and pushes them into the base library. update loads
 * cached fonts, fetches fonts on the IO dispatcher, and logs whether the heading and paragraph
 * entries are in the manager's fonts map. If at least one typeface differs from Typeface.DEFAULT,
 * it converts the typefaces to font families, passes them with their URLs to AMSFontUtils and
 * calls every registered listener. onComplete runs at the end of both branches, but an exception
 * from the cache load or the fetch leaves update before reaching it.
 */
package app.font

import android.graphics.Typeface
import com.appmysite.baselibrary.utils.AMSFontUtils
import com.appmysite.baselibrary.utils.CommonUtils
import com.appmysite.custom.base.utils.DynamicFontConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DynamicFontUpdater(private val fontManager: DynamicFontManager, private val onComplete: () -> Unit) {
    suspend fun update() {
        // The cache load runs first, on the caller's dispatcher, so fonts saved by an earlier
        // download are already in the map before the network fetch starts.
        fontManager.loadFontsFromCache()
        withContext(Dispatchers.IO) {
            fontManager.fetchFonts()
        }
        CommonUtils.showLogs("[DynamicFontManager] 📊 === Final Font Status ===")
        // These two flags feed only the log lines below; whether the library is updated depends on
        // the typeface check further down.
        val hasHeadingFont = fontManager.fonts.containsKey("heading_font")
        val hasParagraphFont = fontManager.fonts.containsKey("paragraph_font")
        if (hasHeadingFont) {
            val headingFont = fontManager.fonts["heading_font"]
            CommonUtils.showLogs("[DynamicFontManager] ✅ Heading font available: ${headingFont.toString()}")
        } else {
            CommonUtils.showLogs("[DynamicFontManager] \u2139\uFE0F Heading font not available - using default")
        }
        if (hasParagraphFont) {
            val paragraphFont = fontManager.fonts["paragraph_font"]
            CommonUtils.showLogs("[DynamicFontManager] ✅ Paragraph font available: ${paragraphFont.toString()}")
        } else {
            CommonUtils.showLogs("[DynamicFontManager] \u2139\uFE0F Paragraph font not available - using default")
        }
        if (!hasHeadingFont && !hasParagraphFont) {
            CommonUtils.showLogs("[DynamicFontManager] \u2139\uFE0F No dynamic fonts available - using default fonts")
        } else {
            CommonUtils.showLogs("[DynamicFontManager] 🎉 Dynamic fonts are available and ready to use!")
        }
        val context = fontManager.context
        CommonUtils.showLogs("[DynamicFontManager] 🔄 === updateBaseLibraryFonts called ===")
        // The manager is looked up again from the stored context instead of reusing fontManager,
        // so the availability check reads whichever manager forContext returns.
        val currentManager = DynamicFontManager.forContext(context)
        // Dynamic fonts count as available unless both typefaces are still the system default
        val hasDynamicFonts = !(currentManager.getHeadingTypeface() == Typeface.DEFAULT &&
            currentManager.getParagraphTypeface() == Typeface.DEFAULT)
        CommonUtils.showLogs(
            "[DynamicFontManager] 🔍 Checking dynamic fonts availability: " +
                if (hasDynamicFonts) "✅ Available" else "\u2139\uFE0F Not available"
        )
        if (hasDynamicFonts) {
            CommonUtils.showLogs("[DynamicFontManager] 🔄 Updating base library fonts with dynamic fonts")
            val paragraphTypeface = DynamicFontRegistry.typeface(context, false)
            val headingTypeface = DynamicFontRegistry.typeface(context, true)
            val paragraphFontFamily = DynamicFontConverter.convertParagraphTypefaceToFontFamily(context)
            val headingFontFamily = DynamicFontConverter.convertHeadingTypefaceToFontFamily(context)
            CommonUtils.showLogs("[DynamicFontManager] 📝 paragraphTypeface: $paragraphTypeface")
            CommonUtils.showLogs("[DynamicFontManager] 📝 headingTypeface: $headingTypeface")
            CommonUtils.showLogs("[DynamicFontManager] 📝 paragraphFontFamily: ${paragraphFontFamily?.toString() ?: "null"}")
            CommonUtils.showLogs("[DynamicFontManager] 📝 headingFontFamily: ${headingFontFamily?.toString() ?: "null"}")

            // Only the paragraph family is tested. A non-null paragraph family with a null heading
            // family still takes the both-formats path and passes the null heading family along.
            if (paragraphFontFamily != null) {
                CommonUtils.showLogs("[DynamicFontManager] ✅ Successfully got both Typeface and FontFamily formats")
                val dynamicFontManager = DynamicFontManager.forContext(context)
                val paragraphUrl = dynamicFontManager.paragraphFontUrl
                val headingUrl = dynamicFontManager.headingFontUrl
                CommonUtils.showLogs("[DynamicFontManager] 📝 paragraphFontUrl: ${paragraphUrl ?: "null"}")
                CommonUtils.showLogs("[DynamicFontManager] 📝 headingFontUrl: ${headingUrl ?: "null"}")
                AMSFontUtils.updateFontsWithBothFormats(
                    paragraphTypeface,
                    headingTypeface,
                    paragraphFontFamily,
                    headingFontFamily,
                    paragraphUrl,
                    headingUrl
                )
                CommonUtils.showLogs("[DynamicFontManager] ✅ Base library fonts updated with both formats and URLs")
            } else {
                CommonUtils.showLogs("[DynamicFontManager] \u26A0\uFE0F Font conversion failed - using legacy method")
                // This fallback passes only the paragraph typeface, so the heading typeface is not
                // applied on this path.
                AMSFontUtils.updateCurrentFontWithTypeface(paragraphTypeface)
            }
            // This block only logs status; its try keeps a failure while reading that status from
            // skipping the listener notification below.
            try {
                val dynamicFontManager = DynamicFontManager.forContext(context)
                val isDownloaded = dynamicFontManager.isDownloaded()
                val headingFont = dynamicFontManager.getHeadingTypeface()
                val paragraphFont = dynamicFontManager.getParagraphTypeface()
                CommonUtils.showLogs("[DynamicFontManager] 🔍 === Dynamic Font Status ===")
                CommonUtils.showLogs("[DynamicFontManager]    Downloaded: $isDownloaded")
                CommonUtils.showLogs("[DynamicFontManager]    Heading font: $headingFont")
                CommonUtils.showLogs("[DynamicFontManager]    Paragraph font: $paragraphFont")
                CommonUtils.showLogs("[DynamicFontManager]    =========================")
            } catch (e: Exception) {
                CommonUtils.showLogs("[DynamicFontManager] ❌ Error checking dynamic font status: ${e.message}")
            }
            CommonUtils.showLogs("[DynamicFontManager] 🔔 Notifying ${DynamicFontRegistry.listeners.size} font update listeners")
            // Each listener runs inside its own try, so one that throws an Exception does not stop
            // the remaining listeners from being called.
            DynamicFontRegistry.listeners.forEach { listener ->
                try {
                    listener()
                } catch (e: Exception) {
                    CommonUtils.showLogs("[DynamicFontManager] ❌ Error in font update listener: ${e.message}")
                }
            }
        } else {
            CommonUtils.showLogs("[DynamicFontManager] \u2139\uFE0F No dynamic fonts available - keeping default fonts")
        }
        // Called whether or not dynamic fonts were applied, and only after all listeners have run.
        onComplete()
    }

}
