/*
 * Sends each outgoing OkHttp request to the host of a configured URL, keeping the request's
 * scheme, port, path and query.
 */
package com.zoho.answerbot.chat.network

import okhttp3.Interceptor
import okhttp3.Response
import java.net.URL

internal class HostRewriteInterceptor(private val host: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The configured string is parsed again on each request and must include a scheme.
        var url = URL(host)
        // A request that already targets that host passes through unchanged.
        if (request.url.host != url.host)
            request = request.newBuilder()
                .url(request.url.newBuilder().host(url.host).build()).build()
        return chain.proceed(request)
    }
}
