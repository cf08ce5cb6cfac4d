/*
 * Immutable holder of one navigation id, compared by that id alone.
 */
package app.screen2

data class BackNavigation(
    val navigationId: String
)
