package app.action3

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement

/**
 * Holds a request key and a map of nullable JSON values. It is serialized by
 * SubscribeActionSerializer.
 */
@Serializable(with = SubscribeActionSerializer::class)
class SubscribeAction : Action {
    val resultMap: Map<String, JsonElement?>
    val requestKey: String

    /**
     * Takes a HashMap but exposes it as a read-only Map. The map is stored as given.
     */
    constructor(requestKey: String, resultMap: HashMap<String, JsonElement?>) : super() {
        this.resultMap = resultMap
        this.requestKey = requestKey
    }

    // Used when decoding: seen0 has one bit per field read, and both fields are required.
    @OptIn(InternalSerializationApi::class)
    constructor(requestKey: String?, resultMap: Map<String, JsonElement?>?, seen0: Int) : super() {
        // Both bits must be set. For example, seen0 = 2 means resultMap was never read, so this
        // throws.
        if (3 != (seen0 and 3)) {
            throwMissingFieldException(seen0, 3, SubscribeActionSerializer.descriptor)
        }
        this.resultMap = resultMap!!
        this.requestKey = requestKey!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeAction) return false
        if (resultMap != other.resultMap) return false
        if (requestKey != other.requestKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = resultMap.hashCode()
        result = 31 * result + requestKey.hashCode()
        return result
    }

    override fun toString(): String = "SubscribeAction(resultMap=$resultMap, requestKey=$requestKey)"

    companion object {
        /**
         * Slots follow descriptor order: 0 is the map serializer, and 1 is null for the string
         * requestKey.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(MapSerializer(String.serializer(), JsonElement.serializer().nullable), null)
    }
}
