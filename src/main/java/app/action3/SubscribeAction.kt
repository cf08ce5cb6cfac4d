/*
 * Serializable action type registered as SubscribeAction, with hand-written equality, hashing and
 * string form over its two fields.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Holds a request key and a map of nullable JSON values.
 */
@Serializable
@SerialName("SubscribeAction")
class SubscribeAction : Action {
    val resultMap: Map<String, JsonElement?>
    val requestKey: String

    /**
     * Arguments arrive as requestKey then resultMap, the reverse of the field order that is
     * declared above and used by equals, hashCode and toString.
     */
    constructor(requestKey: String, resultMap: HashMap<String, JsonElement?>) : super() {
        this.resultMap = resultMap
        this.requestKey = requestKey
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeAction) return false
        if (resultMap != other.resultMap) return false
        if (requestKey != other.requestKey) return false
        return true
    }

    /**
     * The hash starts from resultMap and then folds in requestKey, following the field order
     * rather than the constructor order.
     */
    override fun hashCode(): Int {
        var result = resultMap.hashCode()
        result = 31 * result + requestKey.hashCode()
        return result
    }

    override fun toString(): String = "SubscribeAction(resultMap=$resultMap, requestKey=$requestKey)"
}
