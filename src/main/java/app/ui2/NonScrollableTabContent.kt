package app.ui2

import androidx.compose.material3.Y3_2
import androidx.compose.material3.c4_2
import androidx.compose.runtime.Composer

/**
 * Indicator of a non-scrollable tab row: draws the tab indicator at the selected tab
 * in the given [color].
 */
class NonScrollableTabContent(
    private val color: Long,
) : (Y3_2, Int, Composer, Int) -> Unit {
    override fun invoke(
        receiver: Y3_2,
        selectedIndex: Int,
        composer: Composer,
        changed: Int,
    ) {
        // The aliases only rename arguments. The indicator is placed by scope.a for the selected
        // index with true, and drawn in the captured color.
        val scope = receiver
        val index = selectedIndex
        val c = composer
        c4_2.a.a(
            scope.a(index, true),
            Float.NaN,
            0f,
            color,
            null,
            c,
            48,
            20,
        )
    }
}
