/*
 * Builds read-only bindings for the four corners of a corner radius. Each corner's value is
 * resolved once, when the object is built, through the supplied state-variable lookup. Each corner
 * also gets an animation binding, but only when its definition carries an animation. All of these
 * use the given coroutine scope.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.CornerRadius
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ValueVariable

open class CornerRadiusAnimated(
    radius: CornerRadius?,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : BreadCrumbListDataBridge, ItemBinding {

    /**
     * With a null radius or corner, the key is null and the lookup falls back to the TypedValue
     * holding 0.0f.
     */
    override val topLeft: ParamValue = getStateVariable(ValueVariable(radius?.topLeft?.value_, TypedValue(null, null, null, 0.0f)))
    override val topRight: ParamValue = getStateVariable(ValueVariable(radius?.topRight?.value_, TypedValue(null, null, null, 0.0f)))
    override val bottomLeft: ParamValue = getStateVariable(ValueVariable(radius?.bottomLeft?.value_, TypedValue(null, null, null, 0.0f)))
    override val bottomRight: ParamValue = getStateVariable(ValueVariable(radius?.bottomRight?.value_, TypedValue(null, null, null, 0.0f)))

    /**
     * Null for any corner without an animation, so callers must check before using it.
     */
    final override val topLeftAnimation: ValueAnimationBinding?
    final override val topRightAnimation: ValueAnimationBinding?
    final override val bottomLeftAnimation: ValueAnimationBinding?
    final override val bottomRightAnimation: ValueAnimationBinding?

    init {
        // Each animation binding shares the same lookup and scope as the value bindings above.
        topLeftAnimation = radius?.topLeft?.animation?.let {
            ValueAnimationBinding(it, getStateVariable, coroutineScope)
        }
        topRightAnimation = radius?.topRight?.animation?.let {
            ValueAnimationBinding(it, getStateVariable, coroutineScope)
        }
        bottomLeftAnimation = radius?.bottomLeft?.animation?.let {
            ValueAnimationBinding(it, getStateVariable, coroutineScope)
        }
        bottomRightAnimation = radius?.bottomRight?.animation?.let {
            ValueAnimationBinding(it, getStateVariable, coroutineScope)
        }
    }

    override fun setTopLeft(param: ZPInputParam?) {}

    override fun setTopRight(param: ZPInputParam?) {}

    override fun setBottomLeft(param: ZPInputParam?) {}

    override fun setBottomRight(param: ZPInputParam?) {}
}
