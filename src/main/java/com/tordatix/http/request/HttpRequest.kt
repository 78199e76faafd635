package com.tordatix.http.request

import com.alibaba.fastjson.JSON
import com.tordatix.http.HttpUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * A GET request: its URL, query parameters and headers.
 */
class HttpRequest(val url: String) {
    val params = LinkedHashMap<String, String>()
    val headers = HashMap<String, String>()
}

fun HttpRequest.addParam(key: String, value: String): HttpRequest = apply { params[key] = value }

/**
 * Sends the request on an IO thread; the body as a String, or parsed from JSON into T. A failed
 * status throws IOException.
 */
suspend inline fun <reified T> HttpRequest.asResponse(): T = parseBody(send(), T::class.java)

suspend fun HttpRequest.send(): String = withContext(Dispatchers.IO) {
    val builder = url.toHttpUrl().newBuilder()
    params.forEach { (key, value) -> builder.addQueryParameter(key, value) }
    val response = HttpUtils.service.doGet(headers, builder.build().toString())
        ?: throw IOException("no response")
    if (!response.isSuccessful) {
        throw IOException("HTTP " + response.code())
    }
    response.body()?.string() ?: ""
}

@Suppress("UNCHECKED_CAST")
fun <T> parseBody(body: String, clazz: Class<T>): T =
    if (clazz == String::class.java) body as T else JSON.parseObject(body, clazz)
