/*
 * A coroutine body that collects the view model's result flow through StateFactory.collectWith
 * into a Canvas2 that wraps the stored item.
 */
package app.screen2

import app.storage.StateFactory
import kotlinx.coroutines.CoroutineScope

class ItemProcessingCoroutine(private val viewModel: ScreenViewModel, private val item: ActionSet, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Kind 0 builds the Canvas2 with a last argument of 0. Every other kind, such as 1 or 5,
        // builds it with 1.
        when (kind) {
            0 -> {
                val mutableStateFlow = viewModel.resultFlow
                val item = this.item
                StateFactory.collectWith(mutableStateFlow, Canvas2(item, null, 0))
            }
            else -> {
                val mutableStateFlow = viewModel.resultFlow
                val item = this.item
                StateFactory.collectWith(mutableStateFlow, Canvas2(item, null, 1))
            }
        }
    }
}
