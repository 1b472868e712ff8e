// Stand-in for the HTTP client library (renamed internals) as the account kit calls it: a request
// builder, request bodies and one blocking call over java.net.HttpURLConnection.
package unnamed

import java.net.HttpURLConnection
import java.net.URL

class HttpBody(val contentType: ContentType?, val offset: Int, val content: ByteArray)

object BodyFactory {
    @JvmStatic
    fun fromString(text: String, contentType: ContentType?): HttpBody = HttpBody(contentType, 0, text.toByteArray())
}

object HttpUtil {
    @JvmField
    val EMPTY_BODY = HttpBody(null, 0, ByteArray(0))

    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, count: Long) {
        if (offset or count < 0 || offset > size || size - offset < count) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$count")
        }
    }
}

/** The answer to a request: status code and body text. */
class HttpAnswer(val code: Int, val body: String)

class AccountRequest(val url: String, val method: String, val body: HttpBody?, val headers: Map<String, String>) {
    fun newBuilder(): HttpRequestBuilder {
        val builder = HttpRequestBuilder(19)
        builder.url(url)
        builder.method(method, body)
        headers.forEach { (name, value) -> builder.header(name, value) }
        return builder
    }

    /** Runs the request on the calling thread. */
    fun execute(): HttpAnswer {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            if (body != null && method != "GET") {
                connection.doOutput = true
                body.contentType?.let { connection.setRequestProperty("Content-Type", it.toString()) }
                connection.outputStream.use { it.write(body.content, body.offset, body.content.size - body.offset) }
            }
            val code = connection.responseCode
            val stream = if (code >= 400) connection.errorStream else connection.inputStream
            val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""
            return HttpAnswer(code, text)
        } finally {
            connection.disconnect()
        }
    }
}

class HttpRequestBuilder(val kind: Int) {
    private var url: String = ""
    private var method: String = "GET"
    private var body: HttpBody? = null
    private val headers = LinkedHashMap<String, String>()

    fun url(url: String): HttpRequestBuilder = apply { this.url = url }

    fun method(method: String, body: HttpBody?): HttpRequestBuilder = apply {
        this.method = method
        this.body = body
    }

    fun header(name: String, value: String): HttpRequestBuilder = apply { headers[name] = value }

    fun build(): AccountRequest = AccountRequest(url, method, body, LinkedHashMap(headers))
}
