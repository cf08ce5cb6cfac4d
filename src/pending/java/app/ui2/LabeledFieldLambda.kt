/*
 * Two-argument composable lambda that calls PlatformComposables.LabeledField with every captured
 * argument and the composer it is given.
 */
package app.ui2

import kotlin.jvm.internal.Lambda
import modifiers.UiModifier
import runtime.ComposerHandle
import runtime.RuntimeHelpers

class LabeledFieldLambda(
    val timestamp: Long?,
    val label: String?,
    val content: (Any?, Any?, Any?) -> Unit,
    val minWidth: Long,
    val focused: Boolean,
    val modifier: UiModifier,
    val hint: String?,
    val maxLength: Long,
    val flags: Int
) : Lambda<Unit>(2), Function2<ComposerHandle, Int, Unit> {

    override fun invoke(composer: ComposerHandle, i: Int) {
        // Call's flags come only from the captured flags with bit 0 forced on, e.g. 0x10 becomes
        // 0x11 before updateChangedFlags.
        val updateChangedFlags = RuntimeHelpers.updateChangedFlags(flags or 1)
        PlatformComposables.LabeledField(
            timestamp,
            label,
            content,
            minWidth,
            focused,
            modifier,
            hint,
            maxLength,
            composer,
            updateChangedFlags
        )
    }
}
