/*
 * Reads the four spacing sides once, at construction, through the state reader. Each side stays
 * open for subclasses to override.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPSpacing

open class SpacingModel(
    spacing: ZPSpacing?,
    private val stateReader: (CardItem) -> ParamValue
) {

    /**
     * A missing side, or a null spacing, falls back to a TypedValue holding 0f.
     */
    open val start = stateReader(
        ValueVariable(spacing?.start, TypedValue(null, null, null, 0f)
    )) as ParamValue

    open val end = stateReader(
        ValueVariable(spacing?.end, TypedValue(null, null, null, 0f)
    )) as ParamValue

    open val top = stateReader(
        ValueVariable(spacing?.top, TypedValue(null, null, null, 0f)
    )) as ParamValue

    open val bottom = stateReader(
        ValueVariable(spacing?.bottom, TypedValue(null, null, null, 0f)
    )) as ParamValue

}
