package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import com.zoho.desk.asap.api.localdata.ValueAnimationBinding
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.CornerRadius
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ValueVariable
import app.ui.binding.StateHolder

/**
 * Corner radii as state holders. Each corner also gets an animation binding, built only when that
 * corner defines an animation.
 */
open class CornerRadiusAnimated(
    radius: CornerRadius?,
    getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : BreadCrumbListDataBridge, ItemBinding {

    override val topLeft: StateHolder
    override val topRight: StateHolder
    override val bottomLeft: StateHolder
    override val bottomRight: StateHolder

    final override val topLeftAnimation: ValueAnimationBinding?
    final override val topRightAnimation: ValueAnimationBinding?
    final override val bottomLeftAnimation: ValueAnimationBinding?
    final override val bottomRightAnimation: ValueAnimationBinding?

    init {
        // topLeft
        val defaultParam1 = TypedValue(null, null, null, 0.0f)
        // Each corner has its own 0.0f TypedValue default, so a null radius or a missing corner
        // yields zero rather than null.
        topLeft = getStateVariable.create(ValueVariable(radius?.topLeft?.value_, defaultParam1))

        // topRight
        val defaultParam2 = TypedValue(null, null, null, 0.0f)
        topRight = getStateVariable.create(ValueVariable(radius?.topRight?.value_, defaultParam2))

        // bottomLeft
        val defaultParam3 = TypedValue(null, null, null, 0.0f)
        bottomLeft = getStateVariable.create(ValueVariable(radius?.bottomLeft?.value_, defaultParam3))

        // bottomRight
        val defaultParam4 = TypedValue(null, null, null, 0.0f)
        bottomRight = getStateVariable.create(ValueVariable(radius?.bottomRight?.value_, defaultParam4))

        // The animations stay null when the radius or corner has none, so callers must check
        // before use.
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
