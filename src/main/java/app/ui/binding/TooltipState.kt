/*
 * Wraps a tooltip's disableAutoDismissal setting as a state variable and returns it from getTitle;
 * setInputParam ignores its input.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPTooltip
import kotlinx.coroutines.CoroutineScope

class TooltipState(
    tooltipProperty: ZPTooltip.TooltipProperty?,
    getStateVariable: (CardItem) -> ParamValue,
    val coroutineScope: CoroutineScope
) : TitleSource, InputParamSink {

    /**
     * When there is no tooltip property, the safe call yields null and that null is passed to
     * ValueVariable.
     */
    private val autoDismiss = getStateVariable(
        ValueVariable(tooltipProperty?.disableAutoDismissal)
    )

    override fun setInputParam(input: ZPInputParam?) {

    }

    override fun getTitle(): ParamValue? {
        return autoDismiss
    }
}
