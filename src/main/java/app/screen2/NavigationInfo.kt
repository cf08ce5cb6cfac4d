package app.screen2

/**
 * A navigation request as the renderer passes it on: the navigation id ("back" and "openDrawer" are handled apart), its arguments
 * and the start destination, blank for none.
 */
data class NavigationInfo(
    val navigationId: String,
    val arguments: List<Any?>,
    val startDestination: String
)
