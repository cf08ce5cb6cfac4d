package app.action3

import kotlinx.serialization.Serializable

/**
 * Log of a parallel action: the logs of its branches, filled in once every branch has run.
 */
@Serializable
class ParallelAction(
    var actions: List<MethodActionLogV2>
) : Action()
