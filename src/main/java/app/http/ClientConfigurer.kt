/*
 * Applies one of three HTTP client setup steps, chosen by an integer kind, and exposes each step
 * as a shared companion instance for use as a configuration block. Kind 1 registers the kind-0
 * instance in the Ktor OkHttp engine config. Any other kind installs content negotiation. Each
 * branch casts its argument, so a mismatched type throws ClassCastException.
 */
package app.http

import app.config.DebugFlags
import app.network3.RestApiClient
import java.util.concurrent.TimeUnit
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class ClientConfigurer(private val kind: Int) : Function1<Any?, Any?> {
    companion object {
        val CLIENT_TIMEOUTS = ClientConfigurer(0)
        val INTERCEPTOR_WRAPPER = ClientConfigurer(1)
        val CLIENT_SETUP = ClientConfigurer(2)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val config = p1 as OkHttpClient.Builder
                // One duration is applied to connect, read and write alike, so 30 seconds becomes
                // 30000 ms for each of the three.
                val timeout = RestApiClient.timeout
                config.connectTimeout(timeout.toMillis(), TimeUnit.MILLISECONDS)
                config.readTimeout(timeout.toMillis(), TimeUnit.MILLISECONDS)
                config.writeTimeout(timeout.toMillis(), TimeUnit.MILLISECONDS)
                // Body-level logging records full request and response bodies, so it is added only
                // while the debug flag is on.
                if (DebugFlags.enabled) {
                    HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }.also { config.interceptors().add(it) }
                }
                Unit
            }
            1 -> {
                val builder = p1 as OkHttpConfig
                // The existing function is passed into the wrapper rather than dropped
                // (OkHttpConfig.config runs the old block, then the timeouts).
                @Suppress("UNCHECKED_CAST")
                builder.config(CLIENT_TIMEOUTS as OkHttpClient.Builder.() -> Unit)
                Unit
            }
            else -> {
                val builder = p1 as HttpClientConfig<*>
                builder.install(ContentNegotiation)
                Unit
            }
        }
    }
}
