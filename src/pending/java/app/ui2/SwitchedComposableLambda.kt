/*
 * Acts as a composable body that calls ItemComposables.renderMediaPlayer with its Modifier2,
 * ViewGenerationData and ActionContext, passing changedFlags or 1 through
 * ComposeRuntime.updateChangedFlags. Both branches of the kind switch make the same call, so every
 * kind renders alike.
 */
package app.ui2

import app.screen.ViewGenerationData
import app.context.ActionContext
import combinator.Modifier2
import runtime.ComposeContext
import runtime.ComposeRuntime

class SwitchedComposableLambda(
    private val colorScheme: Modifier2,
    private val state: ViewGenerationData,
    private val modifier: ActionContext,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        when (this.kind) {
            0 -> ItemComposables.renderMediaPlayer(colorScheme, state, modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            else -> ItemComposables.renderMediaPlayer(colorScheme, state, modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
        }
    }
}
