/*
 * Four shared instances of one function class each run a different configuration step, chosen by
 * the private integer variant. Every step casts its untyped builder to the type it needs, so
 * handing a step the wrong builder throws ClassCastException. The instances refer to each other.
 * CLIENT_SETUP installs ContentNegotiation and HttpTimeout and passes CONTENT_NEGOTIATION and
 * TIMEOUT_CONFIG as their setup blocks. CONTENT_NEGOTIATION registers
 * JsonClientHolder.JSON_FORMAT, which is built with JSON_CONFIG.
 */
package network.handshake

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.Configuration
import io.ktor.serialization.kotlinx.json.json

import kotlinx.serialization.json.JsonBuilder

/**
 * Configuration blocks for the shared HTTP client and its JSON format, selected by variant.
 */
class ClientPluginConfigurer private constructor(private val variant: Int) : (Any) -> Unit {

    override operator fun invoke(builder: Any) {
        // The when has no else branch, so a variant outside 0 to 3 does nothing.
        when (variant) {
            CONTENT_NEGOTIATION_ -> contentNegotiation(builder)
            TIMEOUT_CONFIG_ -> timeoutConfig(builder)
            CLIENT_SETUP_ -> clientSetup(builder)
            JSON_CONFIG_ -> jsonConfig(builder)
        }
    }

    private fun contentNegotiation(builder: Any) {
        (builder as Configuration).json(JsonClientHolder.JSON_FORMAT)
    }

    private fun timeoutConfig(builder: Any) {
        // 30000 ms is 30 seconds, the limit for the whole request.
        val timeout = 30000L
        (builder as HttpTimeout.HttpTimeoutCapabilityConfiguration).requestTimeoutMillis = timeout
    }

    private fun clientSetup(builder: Any) {
        (builder as HttpClientConfig<*>).apply {
            install(ContentNegotiation, CONTENT_NEGOTIATION)
            install(HttpTimeout, TIMEOUT_CONFIG)
        }
    }

    private fun jsonConfig(builder: Any) {
        (builder as JsonBuilder).apply {
            prettyPrint = true
            // Lenient parsing accepts input that strict JSON would reject, and ignoreUnknownKeys
            // skips fields the target class does not declare.
            isLenient = true
            ignoreUnknownKeys = true
        }
    }

    companion object {
        private const val CONTENT_NEGOTIATION_ = 0
        private const val TIMEOUT_CONFIG_ = 1
        private const val CLIENT_SETUP_ = 2
        private const val JSON_CONFIG_ = 3

        /**
         * Each constant is built once in the companion and reused wherever that step is needed.
         */
        val CONTENT_NEGOTIATION = ClientPluginConfigurer(CONTENT_NEGOTIATION_)
        val TIMEOUT_CONFIG = ClientPluginConfigurer(TIMEOUT_CONFIG_)
        val CLIENT_SETUP = ClientPluginConfigurer(CLIENT_SETUP_)
        val JSON_CONFIG = ClientPluginConfigurer(JSON_CONFIG_)
    }
}
