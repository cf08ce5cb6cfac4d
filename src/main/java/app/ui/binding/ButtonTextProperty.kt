package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam

/**
 * A button's text property update that [TextPropertyState.applyProperty] takes: font, colour and
 * alignment params.
 */
interface ButtonTextProperty {
    val font: ZPInputParam?
    val color: ZPInputParam?
    val alignment: ZPInputParam?
}
