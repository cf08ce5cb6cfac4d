/*
 * Carries a text string with integer start and end indices as a MapEvent.
 */
package ui.events

data class OnSpeak(val startIndex: Int, val endIndex: Int, val text: String) : MapEvent()
