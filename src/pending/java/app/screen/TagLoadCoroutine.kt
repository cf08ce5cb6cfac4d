package app.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

import P8.g0_2

class TagLoadCoroutine(private val flag: ListViewContract,
                       private val TAG: String,
                       private val doSetScrollPosition: MutableFloatState) {

    suspend fun load(scope: G_2) {
        // When eventFlow is null, load returns without collecting anything.
        flag.eventFlow?.let { g0_2.f(it) { event -> TagMatchCollector(TAG, doSetScrollPosition).emit(event) } }

    }
}
