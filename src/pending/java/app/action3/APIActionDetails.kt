package app.action3

import kotlinx.serialization.Serializable

/**
 * Every property lacks a default, so decoding requires each one. Only the request body, the four
 * assignments, response, responseCode and errorMessage may be null.
 */
@Serializable
internal data class APIActionDetails(
    internal val apiId: String,
    internal val pathSegments: List<SerializableInputV2>,
    internal val queryParams: List<SerializableInputV2>,
    internal val headerParams: List<SerializableInputV2>,
    internal val requestBody: SerializableInputV2?,
    internal val dataJsonValues: List<SerializableInputV2>,
    internal val responseAssignment: ValueAssignment?,
    internal val responseCodeAssignment: ValueAssignment?,
    internal val headersAssignment: ValueAssignment?,
    internal val errorMessageAssignment: ValueAssignment?,
    internal val response: b9.l_2?,
    internal val responseCode: Int?,
    internal val headers: Map<String, String>,
    internal val errorMessage: String?,
    internal val successAction: String,
    internal val errorAction: String
) : ItemAdapter()
