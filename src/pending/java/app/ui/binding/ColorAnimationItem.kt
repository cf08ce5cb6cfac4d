package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.util3.AbstractEncoder
import com.zoho.answerbot.chat.database.PortalResponseHandler
import com.zoho.bm.wms.TabIntentHolder
import com.zoho.desk.platform.proto.ui.item.ColorAnimation
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1

/**
 * Each effect is null when its part of the ColorAnimation is absent. onChange needs both onChange
 * and its spec to be set.
 */
class ColorAnimationItem {

    val enterEffect: TabIntentHolder?
    val exitEffect: AnimatedEffect?
    val onChangeEffect: PortalResponseHandler?

    constructor(
        colorAnimation: ColorAnimation,
        callbacks: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        this.enterEffect = colorAnimation.enter?.let {
            TabIntentHolder(it, callbacks, coroutineScope)
        }

        this.exitEffect = colorAnimation.exit?.let {
            AnimatedEffect(it, callbacks, coroutineScope)
        }

        this.onChangeEffect = colorAnimation.onChange?.spec?.let {
            AbstractEncoder.createAnimationSpecHandler(it, callbacks, coroutineScope)
        }
    }

    /**
     * Builds the same three effects as the first constructor, but resolves state through
     * getStateVariable instead of the action callbacks.
     */
    constructor(
        colorAnimation: ColorAnimation,
        getStateVariable: Function1<*, *>,
        coroutineScope: CoroutineScope
    ) {
        this.enterEffect = colorAnimation.enter?.let {
            TabIntentHolder(it, getStateVariable, coroutineScope)
        }

        this.exitEffect = colorAnimation.exit?.let {
            AnimatedEffect(it, getStateVariable, coroutineScope)
        }

        this.onChangeEffect = colorAnimation.onChange?.spec?.let {
            AbstractEncoder.createAnimationSpecHandler(it, getStateVariable, coroutineScope)
        }
    }
}
