/*
 * Serializable action, registered under the serial name SetResultAction, that carries a result key
 * together with a map of nullable JSON values.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("SetResultAction")
class SetResultAction : Action {
    val resultKey: String
    val resultMap: Map<String, JsonElement?>

    /**
     * The map is typed as HashMap on the way in but is stored and compared only through the Map
     * interface.
     */
    constructor(resultKey: String, resultMap: HashMap<String, JsonElement?>) : super() {
        this.resultKey = resultKey
        this.resultMap = resultMap
    }

    /**
     * Equality and hashing use only resultKey and resultMap, so any state held by the Action base
     * class is ignored.
     */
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
}
