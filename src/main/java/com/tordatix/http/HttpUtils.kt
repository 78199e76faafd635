package com.tordatix.http

import com.tordatix.core.api.CoreService
import com.tordatix.http.request.HttpRequest
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Requests through CoreService (retrofit over okhttp).
 */
object HttpUtils {

    /**
     * Where every request goes instead of its own scheme, host and port, such as
     * http://127.0.0.1:8080; set by the system property coin.http.server. Unset, requests go where
     * their URL says.
     */
    @JvmStatic
    var server: String? = System.getProperty("coin.http.server")

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val target = server?.toHttpUrl()
            if (target == null) {
                chain.proceed(request)
            } else {
                val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }.build()
    }

    val service: CoreService by lazy {
        Retrofit.Builder().baseUrl("http://localhost/").client(client).build().create(CoreService::class.java)
    }

    fun get(url: String): HttpRequest = HttpRequest(url)
}
