package app.ui.lazylist

/** Calls the tabs composable with the given composer. */
internal class ContentRenderLambda(private val content: app.platform.model.ListItemData, private val enabled: Boolean, private val onClick: () -> Unit, private val changed: Int, private val defaultMask: Int, private val mode: Int) : (W.n_2, Int) -> Unit {
    override fun invoke(composer: W.n_2, changedFlags: Int) {
        // Every mode renders tabs, and the captured flags are passed on with the low bit set.
        when(mode) { else -> app.ui.list.renderTabs(content, enabled, onClick, composer, W.e_2.J(changed or 1), defaultMask) }
    }
}
