package app.ui.binding

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.asap.api.localdata.a_2
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPCornerRadius

/**
 * Each corner is resolved once, here, through getStateVariable. A null radius or a missing corner
 * falls back to a TypedValue whose last field is 0f.
 */
open class CornerRadiusState(
    radius: ZPCornerRadius?,
    val getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: G_2
) : BreadCrumbListDataBridge, ItemBinding {
    override val topLeft: ParamValue = getStateVariable(ValueVariable(radius?.getTopLeft(), TypedValue(null, null, null, 0f)))
    override val topRight: ParamValue = getStateVariable(ValueVariable(radius?.getTopRight(), TypedValue(null, null, null, 0f)))
    override val bottomLeft: ParamValue = getStateVariable(ValueVariable(radius?.getBottomLeft(), TypedValue(null, null, null, 0f)))
    override val bottomRight: ParamValue = getStateVariable(ValueVariable(radius?.getBottomRight(), TypedValue(null, null, null, 0f)))

    override fun setTopLeft(param: ZPInputParam?) {

    }

    /**
     * The style getters are final and always return null, so a subclass cannot supply per-corner
     * styles.
     */
    final override fun getTopLeftStyle(): a_2? {
        return null
    }

    final override fun getTopRightStyle(): a_2? {
        return null
    }

    final override fun getBottomLeftStyle(): a_2? {
        return null
    }

    override fun setTopRight(param: ZPInputParam?) {

    }

    final override fun getBottomRightStyle(): a_2? {
        return null
    }

    override fun setBottomLeft(param: ZPInputParam?) {

    }

    override fun setBottomRight(param: ZPInputParam?) {

    }


}
