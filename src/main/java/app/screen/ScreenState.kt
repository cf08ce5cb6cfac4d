/*
 * Holds the pieces a screen works with and hands out modified copies. Each copy keeps screenId,
 * config, eventManager, stateHolder and isEnabled, and chains its onEvent onto a stored base
 * callback rather than onto the previous chain.
 */
package app.screen

import app.proto.ScreenConfig
import androidx.compose.runtime.internal.ComposableLambda
import app.platform.model.SafeScrollableData
import app.platform.model.StateCache
import app.platform.model.ZPActionData
import kotlinx.coroutines.flow.Flow

class ScreenState(
    val screenId: String,
    val config: ScreenConfig,
    val eventManager: StateCache,
    val safeScrollableData: SafeScrollableData,
    val onEvent: ((ZPActionData) -> Unit)?,
    val proceedDoPerform: (ZPActionData) -> Unit,
    val stateHolder: ComposableLambda,
    val styleHolder: Flow<Any?>?,
    val sContainerState: Map<String, Any>,
    val isEnabled: Boolean
) {

    // The callback that copy() chains after onEvent, before any chaining.
    private var baseProceedDoPerform: (ZPActionData) -> Unit = proceedDoPerform

    // The copy's proceedDoPerform runs onEvent first and then the given callback.
    fun copy(
        safeScrollableData: SafeScrollableData = this.safeScrollableData,
        onEvent: ((ZPActionData) -> Unit)? = this.onEvent,
        proceedDoPerform: (ZPActionData) -> Unit = this.proceedDoPerform,
        styleHolder: Flow<Any?>? = this.styleHolder,
        sContainerState: Map<String, Any> = this.sContainerState,
    ): ScreenState {
        // This is an identity check, so keeping the default reuses the stored base. Example: s1 =
        // s0.copy(onEvent = e1) chains e1 before p; s1.copy(onEvent = e2) then chains e2 before p,
        // not before the e1 chain.
        val base = if (proceedDoPerform === this.proceedDoPerform) this.baseProceedDoPerform else proceedDoPerform
        // The constructor sets the base to the chained callback, so also resets it to the
        // unchained one.
        return ScreenState(
            this.screenId,
            this.config,
            this.eventManager,
            safeScrollableData,
            onEvent,
            ChainedActionCallback(onEvent, base),
            this.stateHolder,
            styleHolder,
            sContainerState,
            this.isEnabled
        ).also { it.baseProceedDoPerform = base }
    }
}
