package app.action3

import kotlinx.serialization.Serializable

/**
 * Log of a drawer toggle: whether the drawer was opened.
 */
@Serializable
data class ToggleDrawerAction(
    val showDrawer: Boolean
) : Action()
