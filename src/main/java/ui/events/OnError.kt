/*
 * Carries one string field named state as a MapEvent subtype.
 */
package ui.events

data class OnError(val state: String) : MapEvent()
