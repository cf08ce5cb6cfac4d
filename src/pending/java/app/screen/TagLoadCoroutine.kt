package app.screen

import kotlinx.coroutines.CoroutineScope

import CoroutineScope
import P8.g0_2
import W.j0_2

class TagLoadCoroutine(private val flag: ListViewContract,
                       private val TAG: String,
                       private val doSetScrollPosition: j0_2) {

    suspend fun load(scope: G_2) {
        // When eventFlow is null, load returns without collecting anything.
        flag.eventFlow?.let { g0_2.f(it) { event -> TagMatchCollector(TAG, doSetScrollPosition).emit(event) } }

    }
}
