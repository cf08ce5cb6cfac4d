package app.ui.binding

import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.ZPInputParam

/**
 * One shadow of a style ([ShadowStyleModel]): its bound colour, radius, offsets and opacity, and
 * the updates a later style pushes into them (a null param leaves the value as it is).
 */
interface ShadowState {
    val color: ParamValue
    val radius: ParamValue
    val offsetX: ParamValue
    val offsetY: ParamValue
    val opacity: ParamValue

    fun updateColor(param: ZPInputParam?)

    fun updateRadius(param: ZPInputParam?)

    fun updateOffsetX(param: ZPInputParam?)

    fun updateOffsetY(param: ZPInputParam?)

    fun updateOpacity(param: ZPInputParam?)
}
