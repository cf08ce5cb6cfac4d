package app.cardlist

import app.ui.binding.ScrollPropertyState
import app.ui.binding.SpacingModel
import app.ui.callbacks.ParamValue

/**
 * Spacing values for a chip list (ListLayoutState's chip kind, as ListScreenContent's spacing
 * style): its scroll property, direction, inset, alignment, main-axis count (spacing), item and
 * line spacing, and margin.
 */
interface ListSpacingStyle {
    val scrollStyle: ScrollPropertyState
    val direction: ParamValue
    val listInset: SpacingModel
    val alignment: ParamValue
    val spacing: ParamValue
    val itemSpacing: ParamValue
    val lineSpacing: ParamValue
    val margin: ParamValue
}
