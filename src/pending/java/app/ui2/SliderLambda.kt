/*
 * Captures five values and, when invoked from a composition, passes them unchanged in constructor
 * order to ItemComposables.showThemedCard.
 */
package app.ui2

import androidx.compose.material3.Z4_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SliderLambda(
    private val onItemLoad: Z4_2,
    private val modifier: Modifier,
    private val index: () -> Unit,
    private val item: Long,
    private val onItemClick: Long,
) {
    @Composable
    operator fun invoke() {
        ItemComposables.showThemedCard(onItemLoad, modifier, index, item, onItemClick)
    }
}
