package payload

import kotlinx.serialization.json.JsonObject

/** A notification's message or data payload: the JSON object it carries. */
typealias PayloadMessage = JsonObject
