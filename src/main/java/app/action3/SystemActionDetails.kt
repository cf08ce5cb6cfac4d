/*
 * Describes one system action for serialization as an Action subtype: its type, inputs, optional
 * output, assignments, error message and condition, plus nested method action logs. The logs sit
 * in a var holding a mutable list, so they can be replaced or appended after construction.
 */
package app.action3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized under the name "SystemAction".
 */
@Serializable
@SerialName("SystemAction")
data class SystemActionDetails(
    val sysActionType: String,
    val inputs: List<SerializableInputV2> = emptyList(),
    val output: SeriablizableOutputV2?,
    val assignments: List<AssignmentV2?>? = null,
    val errorMessage: String? = null,
    var subMethodActionLogs: MutableList<MethodActionLogV2>,
    val condition: SerializableExpressionEvaluationV2? = null
) : Action() {
    /**
     * Accepts ArrayList arguments and passes them on, without copying, as the List types of the
     * primary constructor.
     */
    constructor(
        sysActionType: String,
        inputs: ArrayList<SerializableInputV2>,
        output: SeriablizableOutputV2?,
        assignments: ArrayList<AssignmentV2?>?,
        errorMessage: String?,
        subMethodActionLogs: ArrayList<MethodActionLogV2>,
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
}
