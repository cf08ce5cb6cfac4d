package app.http

import app.chat.handlers.DispatchLambda
import app.config.DebugFlags
import app.network3.RestApiClient
import e9.D_2
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import R6.g_2
import W6.c_2
import Z6.h_2

/**
 * Runs one of three configuration steps chosen by kind. The companion instances fix kinds 0, 1 and
 * 2, and any other kind runs the last branch.
 */
class ClientConfigurer(private val kind: Int) : Function1<Any?, Any?> {
    companion object {
        val CLIENT_TIMEOUTS = ClientConfigurer(0)
        val INTERCEPTOR_WRAPPER = ClientConfigurer(1)
        val CLIENT_SETUP = ClientConfigurer(2)
    }

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val config = p1 as D_2
                val timeout = RestApiClient.timeout
                // The same timeout, converted to milliseconds, goes through all three setters.
                config.a(timeout.toMillis(), TimeUnit.MILLISECONDS)
                config.c(timeout.toMillis(), TimeUnit.MILLISECONDS)
                config.d(timeout.toMillis(), TimeUnit.MILLISECONDS)
                // Body-level logging records full request and response bodies, so it is added only
                // when debug flags are on.
                if (DebugFlags.enabled) {
                    t9.b_2(t9.a_2.H0).apply {
                        c = HttpLoggingInterceptor.Level.BODY
                    }.also { config.c.add(it) }
                }
                Unit
            }
            1 -> {
                val builder = p1 as c_2
                val original = builder.a
                // The existing function is passed into the wrapper rather than dropped.
                builder.a = DispatchLambda(6, original as Function1<Any?, Any?>)
                Unit
            }
            else -> {
                val builder = p1 as g_2
                builder.a(h_2.c, R6.b_2.k)
                Unit
            }
        }
    }
}
