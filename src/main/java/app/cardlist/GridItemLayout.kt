package app.cardlist

import app.ui.binding.ScrollPropertyState
import app.ui.binding.SpacingModel
import app.ui.callbacks.ParamValue

/**
 * A grid's layout values as GridPropertyState overrides them: height is the lazy-loaded flag, margin the
 * main-axis count, width the reversed flag, padding2 the scroll property.
 */
interface GridItemLayout {
    val padding2: ScrollPropertyState
    val direction: ParamValue?
    val itemSpacing: ParamValue?
    val lineSpacing: ParamValue?
    val listInset: SpacingModel?
    val height: ParamValue?
    val margin: ParamValue?
    val width: ParamValue?
}
