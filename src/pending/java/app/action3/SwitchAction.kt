package app.action3

import java.util.LinkedHashMap
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Holds named SwitchCase entries and two string keys. It is serialized by SwitchActionSerializer.
 */
@Serializable(with = SwitchActionSerializer::class)
class SwitchAction : Action {
    val defaultCaseActionKey: String
    val cases: Map<String, SwitchCase>
    val executedAction: String

    /**
     * Parameter order here (cases first) differs from the descriptor and the decoding constructor.
     * The LinkedHashMap is stored as given, so insertion order is kept.
     */
    constructor(cases: LinkedHashMap<String, SwitchCase>, defaultCaseActionKey: String, executedAction: String) : super() {
        this.defaultCaseActionKey = defaultCaseActionKey
        this.cases = cases
        this.executedAction = executedAction

    }

    // Used when decoding: seen0 has one bit per field read, and all three fields are required.
    @OptIn(InternalSerializationApi::class)
    constructor(seen0: Int, defaultCaseActionKey: String?, cases: Map<String, SwitchCase>?, executedAction: String?) : super() {
        // For example, seen0 = 5 (0b101) means cases was never read, so this throws.
        if (7 != (seen0 and 7)) {
            throwMissingFieldException(seen0, 7, SwitchActionSerializer.descriptor)
        }
        // Once all three bits are set, the decoder has assigned non-null values, so these !! pass.
        this.defaultCaseActionKey = defaultCaseActionKey!!
        this.cases = cases!!
        this.executedAction = executedAction!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchAction) return false
        if (defaultCaseActionKey != other.defaultCaseActionKey) return false
        if (cases != other.cases) return false
        if (executedAction != other.executedAction) return false
        return true
    }

    override fun hashCode(): Int {
        var result = defaultCaseActionKey.hashCode()
        result = 31 * result + cases.hashCode()
        result = 31 * result + executedAction.hashCode()
        return result
    }

    override fun toString(): String =
        "SwitchAction(defaultCaseActionKey=$defaultCaseActionKey, cases=$cases, executedAction=$executedAction)"

    companion object {
        /**
         * Index 1 is the cases map serializer. Indexes 0 and 2 are null because those strings are
         * written directly.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, MapSerializer(String.serializer(), SwitchCase.serializer()), null)
    }
}
