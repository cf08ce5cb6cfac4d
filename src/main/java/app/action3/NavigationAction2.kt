/*
 * Log details of a navigation action: key, type and operands.
 */
package app.action3

import kotlinx.serialization.Serializable

@Serializable
internal class NavigationAction2(
    val actionKey: String,
    val actionType: String,
    val operands: List<SerializableInputV2>?
) : Action()
