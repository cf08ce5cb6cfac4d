/*
 * Wraps a single content string in a MapEvent subtype with value equality.
 */
package ui.events

data class OnContentChanged(val content: String) : MapEvent()
