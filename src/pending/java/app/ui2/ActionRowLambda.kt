/*
 * Two-argument composable lambda that re-runs PlatformComposables.ActionRow with the arguments it
 * captured, drawing on the composer it is given.
 */
package app.ui2

import components.ActionConfig
import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlock
import popup.PopupAnchorState
import runtime.ComposerHandle
import runtime.RuntimeHelpers
import surfaces.SurfaceState

class ActionRowLambda(
    val enabled: Boolean,
    val timestamp: Long,
    val dialog: ActionConfig,
    val onClick: (Any?) -> Unit,
    val content: ComposableBlock,
    val state: SurfaceState,
    val webView: PopupAnchorState,
    val flags: Int
) : Lambda<Unit>(2), Function2<ComposerHandle, Int, Unit> {

    override fun invoke(composer: ComposerHandle, i: Int) {
        // Bit 0 is forced on before the update, e.g. flags 6 becomes 7.
        val updatedFlags = RuntimeHelpers.updateChangedFlags(flags or 1)
        PlatformComposables.ActionRow(enabled, timestamp, dialog, onClick, content, state, webView, composer, updatedFlags)
    }
}
