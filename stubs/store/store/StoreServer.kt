// Stand-in for the store's server (which we can't have): OkHttp's MockWebServer serving the JSON files of
// stubs/store/data, with paging, look-ups, additions and removals done for real, and the font files of stubs/store/fonts.
package store

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/**
 * GET /api/<name>: data/<name>.json; an array is filtered by the query's other fields and paged by page and per_page.
 * GET /api/<name>/<id>: the item with that id. POST /api/<name>: adds the JSON body as a new item.
 * DELETE /api/<name>/<id>: removes the item with that id.
 * GET /fonts/<file>: a font file.
 */
class StoreServer(private val root: File = File("stubs/store")) : AutoCloseable {
    private val server = MockWebServer()
    private val data = HashMap<String, JsonElement>()

    val url: String get() = server.url("/").toString()

    fun start(): StoreServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start()
        return this
    }

    @Synchronized
    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val path = url.pathSegments.filter { it.isNotEmpty() }
        if (path.firstOrNull() == "fonts" && path.size == 2) {
            val file = File(root, "fonts/" + path[1])
            return if (file.isFile) MockResponse().setBody(Buffer().write(file.readBytes())) else MockResponse().setResponseCode(404)
        }
        if (path.firstOrNull() != "api" || path.size !in 2..3) return MockResponse().setResponseCode(404)
        val element = data.getOrPut(path[1]) {
            val file = File(root, "data/${path[1]}.json")
            if (!file.isFile) return MockResponse().setResponseCode(404)
            JsonParser.parseString(file.readText())
        }
        if (request.method == "POST" && element is JsonArray) {
            val item = JsonParser.parseString(request.body.readUtf8()).asJsonObject
            item.addProperty("id", (element.maxOfOrNull { it.asJsonObject["id"]?.asInt ?: 0 } ?: 0) + 1)
            element.add(item)
            return json(item).setResponseCode(201)
        }
        if (request.method == "DELETE" && element is JsonArray && path.size == 3) {
            val removed = element.asList().removeIf { it.asJsonObject["id"]?.asString == path[2] }
            return MockResponse().setResponseCode(if (removed) 204 else 404)
        }
        if (element !is JsonArray) return json(element)
        if (path.size == 3) return element.firstOrNull { it.asJsonObject["id"]?.asString == path[2] }?.let(::json)
            ?: MockResponse().setResponseCode(404)
        val filters = url.queryParameterNames - setOf("page", "per_page")
        val items = element.map { it.asJsonObject }.filter { item ->
            filters.all { name -> matches(item[name], url.queryParameter(name)) }
        }
        val perPage = url.queryParameter("per_page")?.toInt() ?: items.size.coerceAtLeast(1)
        val page = url.queryParameter("page")?.toInt() ?: 1
        return json(Gson().toJsonTree(items.drop((page - 1) * perPage).take(perPage)))
            .setHeader("X-Total", items.size)
    }

    private fun matches(field: JsonElement?, value: String?): Boolean = when {
        field == null || field.isJsonNull -> false
        field.isJsonArray -> field.asJsonArray.any { matches(it, value) }
        field.isJsonObject -> field.asJsonObject["id"]?.asString == value
        else -> field.asString == value
    }

    private fun json(element: JsonElement) = MockResponse().setHeader("Content-Type", "application/json").setBody(element.toString())

    override fun close() = server.shutdown()
}
