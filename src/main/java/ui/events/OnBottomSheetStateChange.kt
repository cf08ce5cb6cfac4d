/*
 * Carries the current and target state strings as an ActionType subtype.
 */
package ui.events

data class OnBottomSheetStateChange(val currentValue: String, val targetValue: String) : ActionType()
