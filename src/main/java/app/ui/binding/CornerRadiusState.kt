/*
 * Exposes the four corner radii of a shape as ParamValues, each resolved once at construction
 * through getStateVariable. The setters leave these values unchanged, and every animation getter
 * returns null.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPCornerRadius

open class CornerRadiusState(
    radius: ZPCornerRadius?,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : BreadCrumbListDataBridge, ItemBinding {
    /**
     * Each corner pairs its field from radius, or null when radius itself is null, with a
     * TypedValue whose last slot is 0f. The value is resolved once here and not refreshed
     * afterwards.
     */
    override val topLeft: ParamValue = getStateVariable(ValueVariable(radius?.topLeft, TypedValue(null, null, null, 0f)))
    override val topRight: ParamValue = getStateVariable(ValueVariable(radius?.topRight, TypedValue(null, null, null, 0f)))
    override val bottomLeft: ParamValue = getStateVariable(ValueVariable(radius?.bottomLeft, TypedValue(null, null, null, 0f)))
    override val bottomRight: ParamValue = getStateVariable(ValueVariable(radius?.bottomRight, TypedValue(null, null, null, 0f)))

    override fun setTopLeft(param: ZPInputParam?) {

    }

    /**
     * The animation getters are final, so subclasses of this open class cannot supply corner
     * animations.
     */
    final override val topLeftAnimation: ValueAnimationBinding?
        get() = null

    final override val topRightAnimation: ValueAnimationBinding?
        get() = null

    final override val bottomLeftAnimation: ValueAnimationBinding?
        get() = null

    override fun setTopRight(param: ZPInputParam?) {

    }

    final override val bottomRightAnimation: ValueAnimationBinding?
        get() = null

    override fun setBottomLeft(param: ZPInputParam?) {

    }

    override fun setBottomRight(param: ZPInputParam?) {

    }


}
