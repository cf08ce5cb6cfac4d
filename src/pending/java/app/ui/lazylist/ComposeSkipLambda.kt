package app.ui.lazylist

/** Empty composable content; skips its group when the composer is skipping. */
internal class ComposeSkipLambda(private val mode: Int) : (W.n_2, Int) -> Unit {
    override fun invoke(composer: W.n_2, changed: Int) {
        // The composer is checked only when the masked flags equal exactly 2; any other flag
        // pattern returns without touching it.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as W.s_2
            if (composerImpl.A()) {
                composerImpl.N()
            }
        }
    }
    companion object {
        val INSTANCE = ComposeSkipLambda(0)
        val TRACKING_INSTANCE = ComposeSkipLambda(1)
        val CLICKABLE_INSTANCE = ComposeSkipLambda(2)
        val SWIPE_INSTANCE = ComposeSkipLambda(3)
    }
}
