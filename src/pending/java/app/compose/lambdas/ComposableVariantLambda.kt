/*
 * Holds four untyped argument slots, a Boolean and a changed-flags word. When Compose calls it
 * with a composer, it forwards them to one of several composables, chosen by an integer variant.
 * Each secondary constructor pins a variant and fixes which value goes in which slot, and invoke
 * casts each slot back to that type. Every callee receives the Boolean, but at a different
 * position in each argument list, and the incoming changed value is never read.
 */
package app.compose.lambdas

import androidx.compose.runtime.updateChangedFlags
import app.ui.binding.ActionState
import app.screen.ScreenState

import androidx.compose.material3.Y1_2
import androidx.compose.material3.u3_2
import androidx.compose.material3.y3_2

import com.zoho.desk.platform.proto.ui.item.ZPDefaultSlider
import com.zoho.desk.platform.proto.ui.item.ZPRangeSlider

import app.ui.binding.ButtonSource
import app.ui.binding.ButtonStateSource
import app.ui.binding.ButtonStateSource2
import app.ui.binding.DatePickerConfig
import app.ui.binding.ImageSource
import app.ui.binding.ItemSource
import items.RangeContent

import app.ui2.ItemComposables

import app.animation2.AnimationSpec2
import animation.AnimationTransition

import buttons.ButtonComposables
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.interaction.InteractionSource
import pickers.PickerComposables
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Restart lambda that re-invokes one composable, chosen by [variant],
 * with the captured arguments, an enabled flag and changed flags.
 */
class ComposableVariantLambda private constructor(
    private val variant: Int,
    private val label: Any?,
    private val valueState: Any?,
    private val modifier: Any?,
    private val sliderData: Any?,
    private val enabled: Boolean,
    private val onCallback: Any?,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes variant 2: all four slots hold composable lambdas, and onCallback is a plain callback.
     */
    constructor(
        label: ComposableLambda, valueState: ComposableLambda, modifier: ComposableLambda, sliderData: ComposableLambda,
        enabled: Boolean, onCallback: Function0<Unit>, changedFlags: Int,
    ) : this(
        variant = 2, label = label, valueState = valueState, modifier = modifier, sliderData = sliderData,
        enabled = enabled, onCallback = onCallback, changedFlags = changedFlags,
    )

    /**
     * Fixes variant 7, which the final branch handles together with any variant value not listed
     * in invoke.
     */
    constructor(
        modifier: Modifier, label: ActionState, valueState: ImageSource, sliderData: ButtonStateSource,
        enabled: Boolean, onCallback: DatePickerConfig, changedFlags: Int,
    ) : this(
        variant = 7, label = label, valueState = valueState, modifier = modifier, sliderData = sliderData,
        enabled = enabled, onCallback = onCallback, changedFlags = changedFlags,
    )

    /**
     * Fixes variant 3, where enabled is third, matching its position in that branch's call.
     */
    constructor(
        modifier: Modifier, label: y3_2, enabled: Boolean, valueState: InteractionSource,
        sliderData: Function3<Any?, Any?, Any?, Unit>, onCallback: Function3<Any?, Any?, Any?, Unit>, changedFlags: Int,
    ) : this(
        variant = 3, label = label, valueState = valueState, modifier = modifier, sliderData = sliderData,
        enabled = enabled, onCallback = onCallback, changedFlags = changedFlags,
    )

    /**
     * Fixes variant 1; label is a String and sliderData a ScreenState.
     */
    constructor(
        modifier: Modifier, valueState: ButtonStateSource2, label: String, sliderData: ScreenState,
        onCallback: Function0<Unit>, enabled: Boolean, changedFlags: Int,
    ) : this(
        variant = 1, label = label, valueState = valueState, modifier = modifier, sliderData = sliderData,
        enabled = enabled, onCallback = onCallback, changedFlags = changedFlags,
    )

    /**
     * Leaves the variant open. Variants 4 and 5 can only be built through this constructor, since
     * no other one fixes them.
     */
    constructor(
        label: String, valueState: ItemSource, modifier: Modifier, sliderData: Any?, onCallback: Any?,
        enabled: Boolean, changedFlags: Int, variant: Int,
    ) : this(
        variant = variant, label = label, valueState = valueState, modifier = modifier, sliderData = sliderData,
        enabled = enabled, onCallback = onCallback, changedFlags = changedFlags,
    )

    /**
     * Fixes variant 0: sliderData holds a three-argument function and onCallback a plain callback.
     */
    constructor(
        label: String, enabled: Boolean, valueState: ContentState, modifier: Modifier,
        sliderData: Function3<Any?, Any?, Any?, Unit>, onCallback: Function0<Unit>, changedFlags: Int,
    ) : this(
        variant = 0, label = label, valueState = valueState, modifier = modifier, sliderData = sliderData,
        enabled = enabled, onCallback = onCallback, changedFlags = changedFlags,
    )

    /**
     * Fixes variant 6, where enabled comes first and onCallback holds the composable content.
     */
    constructor(
        enabled: Boolean, modifier: Modifier, valueState: AnimationSpec2, sliderData: AnimationTransition,
        label: String, onCallback: ComposableLambda, changedFlags: Int,
    ) : this(
        variant = 6, label = label, valueState = valueState, modifier = modifier, sliderData = sliderData,
        enabled = enabled, onCallback = onCallback, changedFlags = changedFlags,
    )

    override fun invoke(composer: Composer, changed: Int) {
        // Computed once for all branches: bit 0 of the captured flags is set before
        // updateChangedFlags, so every callee receives the same word. For changedFlags = 6,
        // updateChangedFlags is given 6 or 1 = 7.
        val flags = updateChangedFlags(changedFlags or 1)
        when (variant) {
            0 -> {
                ContentComposables.labeledContent(
                    label as String,
                    enabled,
                    valueState as ContentState,
                    modifier as Modifier,
                    sliderData as Function3<Any?, Any?, Any?, Unit>,
                    onCallback as Function0<Unit>,
                    composer, flags,
                )
            }
            // Arguments follow the callee's order, not the field order, with enabled placed after
            // the callback.
            1 -> ButtonComposables.stateButton(
                modifier as Modifier, valueState as ButtonStateSource2,
                label as String, sliderData as ScreenState,
                onCallback as Function0<Unit>, enabled, composer, flags,
            )
            2 -> Y1_2.c(
                label as ComposableLambda, valueState as ComposableLambda,
                modifier as ComposableLambda, sliderData as ComposableLambda,
                enabled, onCallback as Function0<Unit>, composer, flags,
            )
            3 -> u3_2.g(
                modifier as Modifier, label as y3_2, enabled,
                valueState as InteractionSource,
                sliderData as Function3<Any?, Any?, Any?, Unit>,
                onCallback as Function3<Any?, Any?, Any?, Unit>,
                composer, flags,
            )
            // In variant 4, onCallback carries an ActionState and sliderData a default slider, so
            // the slot names do not match their contents.
            4 -> ItemComposables.defaultSlider(
                label as String, valueState as ButtonSource,
                modifier as Modifier, sliderData as ZPDefaultSlider,
                onCallback as ActionState, enabled, composer, flags,
            )
            // Variant 5 swaps those roles: sliderData holds the ActionState and onCallback the
            // range slider.
            5 -> ItemComposables.rangeSlider(
                label as String, valueState as RangeContent,
                modifier as Modifier, sliderData as ActionState,
                onCallback as ZPRangeSlider, enabled, composer, flags,
            )
            // Here enabled is the first argument and the label String comes fifth, just before the
            // composable content.
            6 -> androidx.compose.animation.a_2.b(
                enabled, modifier as Modifier,
                valueState as AnimationSpec2, sliderData as AnimationTransition,
                label as String, onCallback as ComposableLambda,
                composer, flags,
            )
            else -> PickerComposables.datePicker(
                modifier as Modifier, label as ActionState,
                valueState as ImageSource, sliderData as ButtonStateSource,
                enabled, onCallback as DatePickerConfig,
                composer, flags,
            )
        }
    }
}
