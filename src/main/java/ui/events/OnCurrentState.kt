/*
 * Wraps a single state string in a MapEvent subtype, compared by value.
 */
package ui.events

data class OnCurrentState(val state: String) : MapEvent()
