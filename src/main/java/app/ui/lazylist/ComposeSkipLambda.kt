/*
 * Shared composable lambdas that draw nothing; each instance only tells the composer to skip its
 * group when nothing changed and skipping is allowed.
 */
package app.ui.lazylist

import androidx.compose.runtime.Composer

/** Empty composable content; skips its group when the composer is skipping. */
internal class ComposeSkipLambda(private val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Compose changed-flag test meaning no parameter changed.
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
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
