package app.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

class CountTotalLambda(
    val density: Density,
    val repository: ScrollState,
    val count: Int,
    val map: SnapshotStateMap<Int, Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Sums the recorded sizes of the items before the target and scrolls to that offset.
        var totalCount = 0
        (0 until count).forEach { item ->
            map[item]?.let { value ->
                totalCount += value
            }
        }
        // Items with no recorded size add nothing. A count of zero or less scrolls to offset 0.
        repository.animateScrollTo(totalCount)
    }
}
