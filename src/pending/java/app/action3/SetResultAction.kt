package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

@Serializable(with = SetResultActionSerializer::class)
class SetResultAction : Action {
    val resultKey: String
    val resultMap: Map<String, JsonElement?>

    /**
     * Takes a HashMap but exposes it as a read-only Map. The map is stored as given.
     */
    constructor(resultKey: String, resultMap: HashMap<String, JsonElement?>) : super() {
        this.resultKey = resultKey
        this.resultMap = resultMap
    }

    // Used when decoding: seen0 has one bit per field read, and both fields are required.
    @OptIn(InternalSerializationApi::class)
    constructor(resultKey: String?, resultMap: Map<String, JsonElement?>?, seen0: Int) : super() {
        // Both bits 0x1 and 0x2 must be set. For example, seen0 = 1 means resultMap was never
        // read, so this throws.
        if (3 != (seen0 and 3)) {
            throwMissingFieldException(seen0, 3, SetResultActionSerializer.descriptor)
        }
        // Once both bits are set, the decoder has assigned non-null values, so these !! pass.
        this.resultKey = resultKey!!
        this.resultMap = resultMap!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetResultAction) return false
        if (resultKey != other.resultKey) return false
        if (resultMap != other.resultMap) return false
        return true
    }

    override fun hashCode(): Int {
        var result = resultKey.hashCode()
        result = 31 * result + resultMap.hashCode()
        return result
    }

    override fun toString(): String = "SetResultAction(resultKey=$resultKey, resultMap=$resultMap)"

    companion object {
        /**
         * Slots follow descriptor order: 0 is null for the string resultKey, and 1 is the map
         * serializer.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, MapSerializer(String.serializer(), JsonElement.serializer().nullable))
    }
}
