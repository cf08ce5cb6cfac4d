/*
 * Sets a Boolean state to true, loads the page keyed by the grid data's current request and sets
 * the state back to false once load returns.
 */
package app.ui.lazylist

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import listmodel.GridListData
import loading.PageLoader

/**
 * Loads the grid's current page while flagging the loading state.
 */
class LoadStateUpdater(
    private val loader: PageLoader,
    private val pageState: GridListData,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        loadingState.value = true
        // The key is read when the coroutine runs, not when this object is built.
        val pageKey = pageState.request.page.key
        loader.load(pageKey)
        loadingState.value = false
    }
}
