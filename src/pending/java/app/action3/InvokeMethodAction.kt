package app.action3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = InvokeMethodActionSerializer::class)
data class InvokeMethodAction(
    val methodId: String,
    val inputs: List<SerializableInputV2>,
    val output: SerializableOutputV2?
) : Action() {
    /**
     * Slot 1 is the list serializer that InvokeMethodActionSerializer reads. Slots 0 and 2 stay
     * null.
     */
    companion object {
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(SerializableInputV2Serializer), null)
    }
}
