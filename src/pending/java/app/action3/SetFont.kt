package app.action3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Both properties are required when decoding. font may be null, and overriddenFonts decodes as a
 * HashMap.
 */
@Serializable
@SerialName("SetFont")
internal data class SetFont(
    internal val font: SerializableInputV2?,
    internal val overriddenFonts: HashMap<String, String>
) : GridBinding() {

    companion object {

        /**
         * SetFontSerializer reads index 1 for both encoding and decoding; index 0 stays null.
         */
        internal val childSerializers = arrayOf<KSerializer<*>?>(
            null, HashMapSerializer(StringSerializer, StringSerializer)
        )
    }
}
