package app.action3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer

@Serializable(with = GetFontSerializer::class)
data class GetFont(
    val font: SerializableOutputV2?,
    val overriddenFonts: HashMap<String, String>
) : ActionPayload() {
    /**
     * Indexed by element position. Only slot 1 is read, by GetFontSerializer for overriddenFonts.
     */
    companion object {
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOf(null, serializer<HashMap<String, String>>())
    }
}
