/*
 * Shared base of the store repositories: call runs one HTTP request on the IO dispatcher and turns
 * the answer into a Resource, while get and post pass it the Gson type of T.
 */
package app.zalvivex.android.repository

import app.zalvivex.android.network.Resource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import config.AppConfig
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Calls the store's HTTP API at AppConfig.baseUrl and reads its JSON answers with Gson. */
open class BaseRepository {
    suspend fun <T> call(
        path: String, type: Type, body: Any? = null, method: String = if (body == null) "GET" else "POST",
    ): Resource<T> = withContext(Dispatchers.IO) {
        try {
            // The path must begin with a slash: base B/ and path /api/menu give B/api/menu.
            val request = Request.Builder().url(AppConfig.baseUrl.trimEnd('/') + path)
                .method(method, body?.let { Gson().toJson(it).toRequestBody("application/json".toMediaType()) })
            client.newCall(request.build()).execute().use { response ->
                val text = response.body?.string()
                // A non-2xx answer becomes Failure with its code and body; a 2xx answer with an
                // empty body gives Success holding null.
                if (response.isSuccessful) Resource.Success(Gson().fromJson<T>(text, type))
                else Resource.Failure(false, response.code, text)
            }
        } catch (e: IOException) {
            // Only IOException is caught, as a network error; Gson parse errors propagate.
            Resource.Failure(true, null, e.toString())
        }
    }

    /**
     * The reified T keeps generic arguments, so List<Value> parses to Values, not maps.
     */
    suspend inline fun <reified T> get(path: String): Resource<T> = call(path, object : TypeToken<T>() {}.type)

    suspend inline fun <reified T> post(path: String, body: Any): Resource<T> = call(path, object : TypeToken<T>() {}.type, body)

    companion object {
        // One client, with a 15-second read timeout, serves every repository.
        @JvmStatic
        var client: OkHttpClient = OkHttpClient.Builder().readTimeout(15, TimeUnit.SECONDS).build()
    }
}
