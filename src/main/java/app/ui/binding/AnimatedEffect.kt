/*
 * Turns an exit-color effect or a value effect into a ready animation. Each constructor builds an
 * AnimationSpecHandler from the effect's spec, using a default AnimationSpec when the spec is
 * null, and then resolves the effect's target through the state-variable provider. Both
 * constructors fill the same two fields, so callers read animationState and targetValue the same
 * way for either kind of effect.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.effects.AnimationSpecHandler
import app.effects.createAnimationSpecHandler
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.ExitColorEffect
import com.zoho.desk.platform.proto.ui.item.ValueEffect
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.ValueVariable

class AnimatedEffect {
    @JvmField
    val animationState: AnimationSpecHandler

    @JvmField
    val targetValue: ParamValue?

    constructor(
        effect: ExitColorEffect,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        val spec = effect.spec
        animationState = createAnimationSpecHandler(
            spec ?: AnimationSpec(),
            getStateVariable,
            coroutineScope
        )
        val toColor = effect.toColor
        targetValue = if (toColor != null) {
            getStateVariable.invoke(ColorVariable(toColor, TypedValue())) 
        } else {
            null
        }
    }

    constructor(
        effect: ValueEffect,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        val spec = effect.spec
        animationState = createAnimationSpecHandler(
            spec ?: AnimationSpec(),
            getStateVariable,
            coroutineScope
        )
        val value = effect.value_
        targetValue = if (value != null) {
            // Unlike the color case, the default passed with the value is a TypedValue whose
            // fourth argument is 0.0f, not an empty TypedValue.
            getStateVariable.invoke(
                ValueVariable(value, TypedValue(null, null, null, 0.0f))
            ) 
        } else {
            null
        }
    }
}
