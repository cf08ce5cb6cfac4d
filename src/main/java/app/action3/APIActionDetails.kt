/*
 * Serializable Action describing an API call: the api id, input lists for path segments, query
 * params, header params and JSON data values, and an optional request body. It also holds optional
 * output targets for the response, response code, headers and error message, the received values
 * of each, and two action strings, one for success and one for error.
 */
package app.action3

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class APIActionDetails(
    internal val apiId: String,
    internal val pathSegments: List<SerializableInputV2>,
    internal val queryParams: List<SerializableInputV2>,
    internal val headerParams: List<SerializableInputV2>,
    internal val requestBody: SerializableInputV2?,
    internal val dataJsonValues: List<SerializableInputV2>,
    internal val responseAssignment: SeriablizableOutputV2?,
    internal val responseCodeAssignment: SeriablizableOutputV2?,
    internal val headersAssignment: SeriablizableOutputV2?,
    internal val errorMessageAssignment: SeriablizableOutputV2?,
    internal val response: JsonElement?,
    internal val responseCode: Int?,
    internal val headers: Map<String, String>,
    internal val errorMessage: String?,
    internal val successAction: String,
    internal val errorAction: String
) : Action()
