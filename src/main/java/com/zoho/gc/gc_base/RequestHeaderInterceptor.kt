/*
 * Adds identifying headers to each outgoing request and, when logs are enabled, attaches the
 * logging interceptor to the builder it was given.
 */
package com.zoho.gc.gc_base

import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Built once per process on the first request, so later setReferer calls don't change it;
 * setReferer("app") beforehand gives "IM_SDK_ANDROID app" plus the version suffix.
 */
private var sentReferer: String? = null

class RequestHeaderInterceptor(private val clientBuilder: OkHttpClient.Builder, private val loggingInterceptor: HttpLoggingInterceptor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
        try {

            if (TextUtils.isEmpty(sentReferer)) {
                sentReferer = "${ZInternalUtil.getReferer()} v1.4.7"
            }
            newRequest.addHeader("referer", sentReferer!!)
            newRequest.addHeader("X-ZOHO-SERVICE","gc-android-sdk")

            newRequest.addHeader("user-agent", System.getProperty("http.agent") ?: "")
        } catch (e: IllegalArgumentException) {
        }
        // This only affects clients built from this builder afterwards, and the contains check
        // avoids a second copy of the logger that getClientBuilder already added.
        if (Logger.isLogsEnabled && !clientBuilder.interceptors().contains(loggingInterceptor)) {
            clientBuilder.interceptors().add(loggingInterceptor)
        } // add logger
        return chain.proceed(newRequest.build())
    }
}
