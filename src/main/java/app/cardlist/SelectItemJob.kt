package app.cardlist

import app.ui.binding.inputParam
import com.zoho.desk.platform.proto.type.ZPScope

// Pushes [index] as a static input param into the owner's state.
class SelectItemJob(
    private val owner: ListLayoutState,
    private val index: Int,
) {
    /**
     * Must run inside a coroutine, because the emit on the owner's state is suspending.
     */
    suspend fun invoke() {
        // The index is wrapped as a Static-scope param before it is emitted.
        val item = inputParam(ZPScope.Static, index)
        owner.infiniteScrollState.emit(item)
    }
}
