/*
 * Builds the OkHttpClient.Builder used for the API with two-minute connect, read and write
 * timeouts and a 5 MB disk cache when a cache directory exists. It adds two interceptors: a
 * BASIC-level HttpLoggingInterceptor whose logger is a DefaultHeadersInterceptor, then a
 * NetworkLoggerInterceptor given both the builder and that logger.
 */
package com.zoho.desk.asap.api

import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

open class ZohoNetworkProvider {

    companion object {
        @JvmStatic
        fun getClientBuilder(): OkHttpClient.Builder {
            val defaultHeadersInterceptor = DefaultHeadersInterceptor()
            val loggingInterceptor = HttpLoggingInterceptor(defaultHeadersInterceptor)
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
            // Without a cache directory this stays null, and builder.cache(null) leaves the client
            // with no cache.
            var cache: Cache? = null
            if (ZohoDeskAPIImpl.getNetworkCacheDir() != null) {
                cache = Cache(ZohoDeskAPIImpl.getNetworkCacheDir(), (5 * 1024 * 1024).toLong())
            }

            val builder = OkHttpClient.Builder()
            builder.connectTimeout(2, TimeUnit.MINUTES)
            builder.readTimeout(2, TimeUnit.MINUTES)
            builder.writeTimeout(2, TimeUnit.MINUTES)
            builder.cache(cache)
            // Application interceptors run in list order, so the logging interceptor sees each
            // call before NetworkLoggerInterceptor.
            builder.interceptors().add(loggingInterceptor)
            builder.interceptors().add(NetworkLoggerInterceptor(builder, loggingInterceptor))

            return builder
        }
    }
}
