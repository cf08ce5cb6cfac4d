package com.zoho.gc.gc_base

import android.text.TextUtils
import app.viewaction.ChatComposables
import com.google.common.reflect.a_2
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class RequestHeaderInterceptor(private val clientBuilder: OkHttpClient.Builder, private val loggingInterceptor: HttpLoggingInterceptor) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().v()
        try {

            newRequest.a("user-agent", ChatComposables.getUserAgent())

            // Once filled, this value is reused for every later request, so a later setReferer
            // call leaves the sent referer unchanged.
            if (TextUtils.isEmpty(a_2.b)) {
                a_2.b = "${ZInternalUtil.getReferer()} v1.4.7"
            }
            newRequest.a("referer", a_2.b!!)
            newRequest.a("X-ZOHO-SERVICE","gc-android-sdk")
        } catch (e: IllegalArgumentException) {
        }
        if (Logger.isLogsEnabled) {
            clientBuilder.c.add(loggingInterceptor)
        } // add logger
        return chain.proceed(newRequest.b())
    }
}
