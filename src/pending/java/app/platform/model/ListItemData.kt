/*
 * Bundles what one list item is built from: its pattern data, list descriptor, screen state, an
 * action callback that takes any value and a pattern-binding callback. It also holds an optional
 * item key prefix, left and right swipe sinks and a view action, all null by default.
 */
package app.platform.model

import P8.W_2
import app.cardlist.ListDescriptor
import app.pattern.PatternData
import app.screen.ScreenState
import app.ui.binding.ArgumentSink

data class ListItemData(
    val patternData: PatternData,
    val adapter: ListDescriptor,
    val componentListener: ScreenState,
    val performAction: (Any?) -> Unit,
    val bindPattern: () -> Unit,
    val itemPrefixKey: String? = null,
    val leftSwipeAction : ArgumentSink? = null,
    val rightSwipeAction : ArgumentSink? = null,
    val viewAction : W_2? = null
) {
    /**
     * Custom toString that prints all fields, lambdas included, under the ZPListItemData label.
     */
    override fun toString(): String {
        return "ZPListItemData(patternData=$patternData, adapter=$adapter, componentListener=$componentListener, performAction=$performAction, bindPattern=$bindPattern, itemPrefixKey=$itemPrefixKey, leftSwipeAction=$leftSwipeAction, rightSwipeAction=$rightSwipeAction, viewAction=$viewAction)"
    }
}
