/*
 * Handles Glide component registration, with an HTTP client builder set up once per module
 * instance as a fallback source for the stream loader. It first tries to register components
 * through a reflective call on TextHelper. If that call fails, it appends its own loader built
 * from that client.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.content.Context

import app.text.compose.TextHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry

import e9.D_2
import e9.E_2
import e9.K_2
import e9.x_2

import java.io.InputStream
import java.util.concurrent.TimeUnit

class ZPlatformGlideModule: g3.a_2() {

    private val httpClientBuilder = D_2()

    init {
        httpClientBuilder.c(2L, TimeUnit.MINUTES)
        httpClientBuilder.a(2L, TimeUnit.MINUTES)
        httpClientBuilder.c.add(OkHttpProgressInterceptor())
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        try {
            // Looks up a static registerComponents(Registry) on TextHelper and calls it with no
            // receiver; any exception, such as a missing method, leads to the fallback.
            TextHelper::class.java.getDeclaredMethod("registerComponents", Registry::class.java).invoke(null, registry)

        } catch (e: Exception) {
            // Uses append, so loaders already registered for the same types keep priority over
            // this one.
            registry.append(W2.f_2::class.java, InputStream::class.java, O2.b_2(E_2(httpClientBuilder)))
        }
    }

    companion object {
        @JvmStatic
        fun x_2.buildDatabase(): K_2 {
            val chatDao = ((this as j9.f_2).e.v()).b()
            return (this as j9.f_2).b(chatDao)
        }
    }
}
