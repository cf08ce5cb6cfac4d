/*
 * Function object chosen by kind. Kind 0 turns a placeholder match such as ${id} into its bare
 * name id. Any other kind requires a TypedValue and returns ?.
 */
package app.platform.sync

import com.zoho.desk.platform.proto.type.TypedValue

class TemplatePlaceholder(val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): String {
        return when (kind) {
            // strips the "${...}" wrapper from a matched placeholder
            0 -> (input as MatchResult).value.removePrefix("${'$'}{").removeSuffix("}") // PLACEHOLDER_MAPPER
            else -> {
                // Throws ClassCastException when the input is not a TypedValue.
                input as TypedValue
                "?"
            } // UNKNOWN_MAPPER
        }
    }

    companion object {
        val PLACEHOLDER_MAPPER = TemplatePlaceholder(0)
        val UNKNOWN_MAPPER = TemplatePlaceholder(1)
    }
}
