package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * A text's bindable attributes, as a text property holder ([TextPropertyState2] and its live kind
 * [TextPropertyState]) hands them to the item that draws the text.
 */
interface TabDescriptor {
    val font: ParamValue
    val color: ParamValue
    val alignment: ParamValue
    val lineSpacing: ParamValue
    val letterSpacing: ParamValue
    val maxLines: ParamValue
    val truncateType: ParamValue
    val isAccessibleFont: ParamValue
}
