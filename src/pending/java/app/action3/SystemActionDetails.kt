package app.action3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The serial name must equal the descriptor name in SystemActionSerializer, "SystemAction".
 */
@Serializable
@SerialName("SystemAction")
data class SystemActionDetails(
    val sysActionType: String,
    val inputs: List<SerializableInputV2> = emptyList(),
    val output: SerializableOutputV2?,
    val assignments: List<@Serializable(AssignmentV2Serializer::class) AssignmentV2?>? = null,
    val errorMessage: String? = null,
    var subMethodActionLogs: MutableList<LogEntry>,
    val condition: SerializableExpressionEvaluationV2? = null
) : Action() {
    /**
     * Accepts ArrayList arguments and forwards them as List and MutableList; these are widening
     * casts only.
     */
    constructor(
        sysActionType: String,
        inputs: ArrayList<SerializableInputV2>,
        output: SerializableOutputV2?,
        assignments: ArrayList<AssignmentV2?>?,
        errorMessage: String?,
        subMethodActionLogs: ArrayList<LogEntry>,
        condition: SerializableExpressionEvaluationV2?
    ) : this(
        sysActionType,
        inputs as List<SerializableInputV2>,
        output,
        assignments as List<AssignmentV2?>?,
        errorMessage,
        subMethodActionLogs,
        condition
    )

    /**
     * Entries 1, 3 and 5 line up with element indexes in SystemActionSerializer. Reordering
     * properties means reordering this array.
     */
    companion object {
        // List serializers by element index; null for elements with a fixed serializer
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(SerializableInputV2Serializer),
            null,
            ListSerializer(AssignmentV2Serializer),
            null,
            ListSerializer(LogEntrySerializer),
            null
        )
    }
}
