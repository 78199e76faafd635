/*
 * Declares Retrofit endpoints that take a full or relative URL, a header map and loose parameters,
 * and return the raw ResponseBody, leaving parsing to callers. doPost and doBody pass the path
 * through an encoded placeholder, so slashes in it are not escaped, while the other methods use
 * @Url. Every method is a suspend call except download, which returns a Call for the caller to
 * execute and sends its start value as the RANGE header, so a transfer can resume from an offset.
 */
package com.tordatix.core.api

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 核心服务接口 --> 包括get post delete put upload download 更新及一般访问请求。
 * @property doGet 通用Get请求
 * @property doPost 通用Post请求
 * @property doPut 通用Put请求
 * @property doDelete 通用Delete请求
 * @property upload 上传文件
 * @property download 下载
 */
interface CoreService {
    @GET
    @Streaming
    suspend fun doGet(@HeaderMap headers: HashMap<String, String>, @Url url: String): Response<ResponseBody>?

    @FormUrlEncoded
    @POST("{path}")
    suspend fun doPost(@Path(value = "path", encoded = true) path: String, @HeaderMap headers: HashMap<String, String>, @FieldMap params: HashMap<String, Any>): Response<ResponseBody>?

    @POST("{path}")
    @Streaming
    suspend fun doBody(@Path(value = "path", encoded = true) path: String, @HeaderMap headers: HashMap<String, String>, @Body body: RequestBody): Response<ResponseBody>?

    @DELETE
    suspend fun doDelete(
        @Url path: String,
        @HeaderMap headers: HashMap<String, String>,
        @QueryMap maps: Map<String, Any>
    ): Response<ResponseBody>?

    @FormUrlEncoded
    @PUT
    suspend fun doPut(@Url path: String, @HeaderMap headers: HashMap<String, String>, @FieldMap maps: HashMap<String, Any>): Response<ResponseBody>?

    @Multipart
    @POST
    @JvmSuppressWildcards
    suspend fun upload(@Url url: String, @HeaderMap headers: HashMap<String, String>, @QueryMap maps: Map<String, Any>, @PartMap files: Map<String, RequestBody>): Response<ResponseBody>?

    @Streaming
    @GET
    fun download(@Header("RANGE") start: String, @Url url: String): Call<ResponseBody>
}
