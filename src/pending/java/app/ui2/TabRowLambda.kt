/*
 * Two-argument composable lambda that calls PlatformComposables.TabRowLayout with its captured
 * values and the given composer. It passes two flag words, each put through
 * RuntimeHelpers.updateChangedFlags.
 */
package app.ui2

import androidx.compose.material3.U2_2

import events.EventSink
import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlock
import modifiers.UiModifier
import runtime.ComposerHandle
import runtime.RuntimeHelpers
import shapes.ShapeSpec
import spacing.SpacingSpec

class TabRowLambda(
    val minWidth: Float,
    val maxLength: SpacingSpec,
    val snapShot: ShapeSpec,
    val modifier: UiModifier,
    val content: EventSink,
    val hideKeyboard: Int,
    val clickEnabled: Boolean,
    val onHiddenChange: U2_2,
    val visible: Boolean,
    val model: Boolean,
    val sheetContent: ComposableBlock,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<ComposerHandle, Int, Unit> {
    override fun invoke(composer: ComposerHandle, i: Int) {
        // Only changedFlags gets bit 0 forced on, e.g. 6 becomes 7; defaultFlags goes to
        // updateChangedFlags without it.
        val flags = RuntimeHelpers.updateChangedFlags(changedFlags or 1)
        val flags1 = RuntimeHelpers.updateChangedFlags(defaultFlags)
        PlatformComposables.TabRowLayout(
            minWidth, maxLength, snapShot, modifier, content, hideKeyboard, clickEnabled,
            onHiddenChange, visible, model, sheetContent, composer, flags, flags1
        )
    }
}
