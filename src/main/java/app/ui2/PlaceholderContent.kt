/*
 * Composable content lambda that emits nothing, so it can fill a slot that needs content; the
 * seven companion instances differ only in index, which invoke never reads.
 */
package app.ui2

import androidx.compose.runtime.Composer
import kotlin.Unit

internal class PlaceholderContent(private val index: Int) :
    Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Draws nothing; only skips the group when nothing has changed.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        /**
         * Shared instances with indexes 0 to 6 that callers reuse instead of building a new lambda
         * each composition.
         */
        val EmptyFirst: PlaceholderContent = PlaceholderContent(0)
        val EmptySecond: PlaceholderContent = PlaceholderContent(1)
        val EmptyThird: PlaceholderContent = PlaceholderContent(2)
        val EmptyFourth: PlaceholderContent = PlaceholderContent(3)
        val EmptyFifth: PlaceholderContent = PlaceholderContent(4)
        val EmptySixth: PlaceholderContent = PlaceholderContent(5)
        val EmptySeventh: PlaceholderContent = PlaceholderContent(6)
    }
}
