package app.ui.binding

import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.ZPInputParam

/**
 * The four corner radii of a style (ViewStyleSource, ShapeSource), each a bindable value, with a
 * setter per corner that pushes a new input param. Written from its implementers
 * (CornerRadiusState, CornerRadiusInput, CornerRadiusAnimated, CornerRadiusState2).
 */
interface BreadCrumbListDataBridge {
    val topLeft: ParamValue
    val topRight: ParamValue
    val bottomLeft: ParamValue
    val bottomRight: ParamValue

    fun setTopLeft(param: ZPInputParam?)

    fun setTopRight(param: ZPInputParam?)

    fun setBottomLeft(param: ZPInputParam?)

    fun setBottomRight(param: ZPInputParam?)
}
