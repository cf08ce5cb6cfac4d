package payload

import kotlinx.serialization.json.Json

/** The JSON codec notification payloads are decoded with. */
object PayloadCodec {
    val json: Json = Json
}
