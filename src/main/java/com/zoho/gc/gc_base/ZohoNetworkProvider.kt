/*
 * Builds an HTTP/1.1-only OkHttp client builder with two-minute timeouts, a basic-level logger
 * that forwards to Logger, and the header interceptor, which holds this same builder and logger.
 */
package com.zoho.gc.gc_base

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

open class ZohoNetworkProvider {
    companion object {

        fun getClientBuilder(): OkHttpClient.Builder {

            val interceptor = HttpLoggingInterceptor { message -> Logger.checkAndLogMessage(message) }
            interceptor.level = HttpLoggingInterceptor.Level.BASIC

            val builder = OkHttpClient.Builder()
            builder.connectTimeout(2, TimeUnit.MINUTES)
            builder.readTimeout(2, TimeUnit.MINUTES)
            builder.writeTimeout(2, TimeUnit.MINUTES)
            builder.protocols(listOf(Protocol.HTTP_1_1))
            builder.interceptors().add(interceptor) // add logger
            // Because it is registered after the logger, the logger sees each request before these
            // headers are added.
            builder.interceptors().add(RequestHeaderInterceptor(builder, interceptor))
            return builder
        }
    }
}
