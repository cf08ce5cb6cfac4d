package app.action3

import com.zoho.desk.platform.proto.type.ZPScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Only inputName is required; the other three default to null when absent.
 */
@Serializable
internal data class SerializableInputV2(
    internal val inputName: String,
    internal val inputValue: b9.l_2? = null,
    internal val loadedVariable: String? = null,
    internal val loadedVariableScope: ZPScope? = null
) {

    companion object {

        /**
         * Only index 3 has an entry, an enum serializer for ZPScope keyed by its qualified name.
         */
        internal val childSerializers = arrayOf<KSerializer<*>?>(
            null, null, null, createSimpleEnumSerializer(
                "com.zoho.desk.platform.proto.type.ZPScope",
                ZPScope.values()
            )
        )
    }
}
