package app.screen

import androidx.compose.runtime.MutableFloatState
import app.viewaction.Binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class TagLoadCoroutine(private val flag: ScreenState,
                       private val TAG: String,
                       private val doSetScrollPosition: MutableFloatState) {

    suspend fun load(scope: CoroutineScope) {
        // When styleHolder (the screen's bindings) is null, load returns without collecting anything.
        @Suppress("UNCHECKED_CAST")
        (flag.styleHolder as Flow<Binding>?)?.collect { event -> TagMatchCollector(TAG, doSetScrollPosition).emit(event) }

    }
}
