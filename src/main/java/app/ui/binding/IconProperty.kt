package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.FontVariable
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPIconProperty

/**
 * An icon's tint colour and font, each resolved once through getStateVariable ([IconViewModel]);
 * [IconState] is the kind that follows its params.
 */
open class IconProperty(
    property: ZPIconProperty?,
    getStateVariable: (CardItem) -> ParamValue
) {
    open val tintColor: ParamValue = getStateVariable(ColorVariable(property?.tintColor))
    open val font: ParamValue = getStateVariable(FontVariable(property?.font))
}
