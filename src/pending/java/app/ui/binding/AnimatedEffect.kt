package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import anim.AnimationSpecs
import androidx.compose.animation.core.AnimationState
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.ExitColorEffect
import com.zoho.desk.platform.proto.ui.item.ValueEffect
import kotlinx.coroutines.CoroutineScope
import app.ui.callbacks.ColorVariable
import state.StateValueBase
import state.ValueVariableType

/**
 * Holds an animation state plus an optional target, built from either a color exit effect or a
 * value effect.
 */
class AnimatedEffect {
    @JvmField
    val animationState: AnimationState

    @JvmField
    val targetValue: StateValueBase?

    constructor(
        effect: ExitColorEffect,
        getStateVariable: (CardItem) -> ParamValue,
        coroutineScope: CoroutineScope
    ) {
        val spec = effect.spec
        // A missing spec uses a default AnimationSpec, so animationState is always set.
        animationState = AnimationSpecs.animationState(
            spec ?: AnimationSpec(),
            getStateVariable,
            coroutineScope
        )
        val toColor = effect.toColor
        // targetValue stays null when the effect has no target color, and callers must handle
        // that.
        targetValue = if (toColor != null) {
            getStateVariable.invoke(ColorVariable(toColor, TypedValue())) as StateValueBase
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
        animationState = AnimationSpecs.animationState(
            spec ?: AnimationSpec(),
            getStateVariable,
            coroutineScope
        )
        val value = effect.value_
        // A value target resolves with a 0.0f float default.
        targetValue = if (value != null) {
            getStateVariable.invoke(
                ValueVariableType(value, TypedValue(null, null, null, 0.0f))
            ) as StateValueBase
        } else {
            null
        }
    }
}
