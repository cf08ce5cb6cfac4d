package app.ui.binding

import com.zoho.desk.platform.proto.type.ZPInputParam

/**
 * A text property update that [TextPropertyState.applyProperty] takes: new font, colour, line and
 * letter spacing, max lines and accessible-font params (alignment and truncate type stay).
 */
interface TextPropertyValue {
    val font: ZPInputParam?
    val color: ZPInputParam?
    val lineSpacing: ZPInputParam?
    val letterSpacing: ZPInputParam?
    val maxLines: ZPInputParam?
    val accessibleFont: ZPInputParam?
}
