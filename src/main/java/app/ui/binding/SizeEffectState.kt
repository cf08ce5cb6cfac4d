/*
 * Holds a size effect's settings: an enabled flag from an optional boolean param, and animation
 * handlers built with the given state lookup and scope. getAnimationSpec returns one shared
 * handler, and each axis gets its own separate handler when its spec is set.
 */
package app.ui.binding

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.effects.AnimationSpecHandler
import app.effects.createAnimationSpecHandler
import app.effects.evaluateBooleanParam
import app.effects.evaluateFloatParam
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.SizeEffect
import kotlinx.coroutines.CoroutineScope

class SizeEffectState(
    param: ZPInputParam?,
    effect: SizeEffect,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope
) : ContextSource {
    private val enabledState: ParamValue =
        evaluateBooleanParam(param, getStateVariable)

    // Uses the width spec, then the height spec, then a default spec.
    private val animationSpecState: AnimationSpecHandler = (effect.width ?: effect.height)?.let {
        createAnimationSpecHandler(it, getStateVariable, coroutineScope)
    } ?: createAnimationSpecHandler(
        AnimationSpec(),
        getStateVariable,
        coroutineScope
    )

    override fun isEnabled(): ParamValue = enabledState

    override fun getAnimationSpec(): AnimationSpecHandler = animationSpecState

    /**
     * Null when width has no spec. When width is set, this is a separate instance built from the
     * same spec as the shared handler. When only height is set, heightAnimation pairs with the
     * shared one in the same way.
     */
    val widthAnimation: AnimationSpecHandler? =
        effect.width?.let {
            createAnimationSpecHandler(it, getStateVariable, coroutineScope)
        }
    val heightAnimation: AnimationSpecHandler? =
        effect.height?.let {
            createAnimationSpecHandler(it, getStateVariable, coroutineScope)
        }

}
