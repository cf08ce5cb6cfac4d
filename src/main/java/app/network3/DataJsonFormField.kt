/*
 * Used as a multipart form block: when invoked, it appends the JSON object's toString text as a
 * single form part named data_json.
 */
package app.network3

import io.ktor.client.request.forms.FormBuilder
import kotlinx.serialization.json.JsonObject

/**
 * The multipart form block of RestApiClient.send.
 */
class DataJsonFormField(val target: JsonObject) : (FormBuilder) -> Unit {
    override fun invoke(p1: FormBuilder) {
            val formBuilder = p1
            formBuilder.append("data_json", target.toString())
            Unit
    }
}
