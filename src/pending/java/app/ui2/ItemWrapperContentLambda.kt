package app.ui2

import composable.ComposableLambda
import runtime.ComposeFlags
import app.crypto.keys.Composer

class ItemWrapperContentLambda(
    val enabled: Boolean,
    val prefixColor: Long,
    val modifier: ComposableLambda,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // changedFlags is ignored. Flags come from the stored changed value with bit 0 forced on.
        val flags = ComposeFlags.updateChangedFlags(this.changed or 1)
        ComposeUtils.renderWithPrefix(this.enabled, this.prefixColor, this.modifier, composer, flags)
    }
}
