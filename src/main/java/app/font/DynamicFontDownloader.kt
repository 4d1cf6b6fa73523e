/*
 * Downloads one font file over HTTP into a given File and records where it was saved. download
 * sends a GET through the font manager's OkHttp client and streams the response body to disk. On
 * success it stores the file path and the source URL in the font_cache_prefs SharedPreferences
 * under the font key.
 */
package app.font

import com.appmysite.baselibrary.utils.CommonUtils
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.Request

class DynamicFontDownloader( private val url: String,  private val fontManager: DynamicFontManager,  private val file: File,  private val fontKey: String,) {
    suspend fun download() {
        val request = Request.Builder().url(url).build()
        CommonUtils.showLogs("[DynamicFontManager] 🌐 Starting HTTP request...")
        // execute blocks the calling thread even though download is a suspend function, so the
        // caller chooses the dispatcher; network errors it raises are thrown out of download.
        val response = fontManager.client.newCall(request).execute()
        CommonUtils.showLogs("[DynamicFontManager] 📡 HTTP response code: ${response.code}")
        if (response.isSuccessful) {
            // A successful response with no body returns early, leaving both the file and the
            // preferences untouched.
            val body = response.body ?: return
            CommonUtils.showLogs("[DynamicFontManager] 📦 Response body received, size: ${body.contentLength()} bytes")
            SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { output ->
                body.byteStream().use { input ->
                    val buffer = ByteArray(8 * 1024)
                    var read: Int
                    // read returns -1 at the end of the stream, which ends the loop; each chunk of
                    // up to 8192 bytes is written with the length actually read.
                    while (input.read(buffer).also { read = it } >= 0) {
                        output.write(buffer, 0, read)
                    }
                }
            }
            CommonUtils.showLogs("[DynamicFontManager] 💾 Font file saved to: ${file.absolutePath}")
            CommonUtils.showLogs("[DynamicFontManager] 📏 File size: ${file.length()} bytes")
            // apply commits the edit asynchronously. The path is stored under fontKey and the URL
            // under fontKey followed by _url.
            fontManager.context.getSharedPreferences("font_cache_prefs", android.content.Context.MODE_PRIVATE).edit()
                .putString(fontKey, file.absolutePath)
                .putString("${fontKey}_url", url)
                .apply()
            CommonUtils.showLogs("[DynamicFontManager] ✅ Font downloaded successfully: $fontKey")
            CommonUtils.showLogs("[DynamicFontManager]    Saved to preferences: ${file.absolutePath}")
        } else {
            CommonUtils.showLogs("[DynamicFontManager] ❌ Failed to download font: ${response.code}")
            CommonUtils.showLogs("[DynamicFontManager]    Response message: ${response.message}")
            response.close()
        }
    }

}
