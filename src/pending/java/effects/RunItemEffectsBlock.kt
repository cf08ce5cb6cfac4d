/*
 * Walks the ungrouped holders in list order and hands K_2.n the current scope plus one
 * RunItemEffectBlock per holder, each sharing the same binder and enterTransition; an empty list
 * starts nothing.
 */
package effects

import kotlinx.coroutines.CoroutineScope

import M8.K_2
import app.animation2.VisibilityEffect
import kotlin.coroutines.Continuation

// Launches the effect animation of every holder in its own coroutine.
class RunItemEffectsBlock constructor(
    val ungrouped: ArrayList<ListAdapterHolder>,
    val binder: BaseListBinder,
    val enterTransition: VisibilityEffect,
    continuation: Continuation<Unit>?
) : suspend (G_2) -> Unit {

	override suspend fun invoke(coroutineScope: G_2) {
	    for (ungroupedItem in this.ungrouped) {
	        K_2.n(
	            coroutineScope,
	            null,
	            null,
	            RunItemEffectBlock(this.binder, ungroupedItem, this.enterTransition, null),
	            3
	        )
	    }
	}
}
