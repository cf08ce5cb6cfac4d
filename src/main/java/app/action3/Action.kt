package app.action3

import kotlinx.serialization.Serializable

/**
 * Details of one logged action, as MethodActionLogV2.methodActionDetails holds them.
 */
@Serializable
sealed class Action
