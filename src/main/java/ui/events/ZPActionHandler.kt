/*
 * Bundles a key, an ActionType, a method id and arguments of any element type.
 */
package ui.events

data class ZPActionHandler(
    val key: String,
    val type: ActionType,
    val methodId: String,
    val arguments: List<*>
)
