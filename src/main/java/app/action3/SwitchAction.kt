/*
 * Serializable switch action that holds case evaluations keyed by name, written under the JSON key
 * cases, with hand-written equality over all three fields.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Holds the named case evaluations and two string keys.
 */
@Serializable
@SerialName("SwitchAction")
class SwitchAction(
    val defaultCaseActionKey: String?,
    @SerialName("cases") val evaluations: Map<String, SerializableExpressionEvaluationV2>,
    val executedAction: String
) : Action() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchAction) return false
        if (defaultCaseActionKey != other.defaultCaseActionKey) return false
        if (evaluations != other.evaluations) return false
        if (executedAction != other.executedAction) return false
        return true
    }

    override fun hashCode(): Int {
        // A null defaultCaseActionKey hashes as 0, so an action with no default case still gets a
        // stable hash that agrees with equals.
        var result = defaultCaseActionKey?.hashCode() ?: 0
        result = 31 * result + evaluations.hashCode()
        result = 31 * result + executedAction.hashCode()
        return result
    }

    override fun toString(): String =
        "SwitchAction(defaultCaseActionKey=$defaultCaseActionKey, evaluations=$evaluations, executedAction=$executedAction)"

}
