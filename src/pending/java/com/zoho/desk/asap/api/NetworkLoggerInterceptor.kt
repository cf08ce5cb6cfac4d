package com.zoho.desk.asap.api

import com.zoho.desk.asap.api.util.APIProviderUtil
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Adds the SDK's default headers to each request.
 */
class NetworkLoggerInterceptor(
    val builder: OkHttpClient.Builder,
    val loggingInterceptor: HttpLoggingInterceptor
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        APIProviderUtil.getHeaderParams(requestBuilder)
        return chain.proceed(requestBuilder.build())
    }
}
