/*
 * Holds the shared JSON format and the OkHttp-backed client, both built from
 * ClientPluginConfigurer steps.
 */
package network.handshake

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp

import kotlinx.serialization.json.Json

object JsonClientHolder {

    /**
     * JSON_FORMAT must be declared before CLIENT, because the client's ContentNegotiation setup
     * reads it while CLIENT is being created.
     */
    val JSON_FORMAT: Json = Json(builderAction = ClientPluginConfigurer.JSON_CONFIG)
    val CLIENT: HttpClient = HttpClient(OkHttp, ClientPluginConfigurer.CLIENT_SETUP)
}
