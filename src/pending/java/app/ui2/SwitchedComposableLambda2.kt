/*
 * Acts as a composable body over a ViewGenerationData and a StackItemsMeta, with kind choosing
 * which ItemComposables function to call. Kind 0 renders stack items, kinds 1 and 2 both call
 * ChildItemsLayout, and 3 or any other value calls renderItems. Every call gets changedFlags or 1
 * through ComposeRuntime.updateChangedFlags.
 */
package app.ui2

import app.screen.StackItemsMeta
import app.screen.ViewGenerationData
import runtime.ComposeContext
import runtime.ComposeRuntime

class SwitchedComposableLambda2(
    private val state: ViewGenerationData,
    private val modifier: StackItemsMeta,
    private val changedFlags: Int,
    private val kind: Int,
) : Function2<ComposeContext, Int, Unit> {
    override fun invoke(composer: ComposeContext, changed: Int) {
        when (this.kind) {
            0 -> ItemComposables.renderStackItems(state, modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            1 -> ItemComposables.ChildItemsLayout(state, modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            2 -> ItemComposables.ChildItemsLayout(state, modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            3 -> ItemComposables.renderItems(state, modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
            else -> ItemComposables.renderItems(state, modifier, composer, ComposeRuntime.updateChangedFlags(changedFlags or 1))
        }
    }
}
