/*
 * Runs a ChatActionLambda picked by mode in a new coroutine on the given scope. Mode 0 runs action
 * 0 and sets ZDUtil.locale from the repository's locale; any other mode runs action 1.
 */
package com.zoho.bm.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class SetLocaleLambda(
    val repository: LabelRepository,
    val mode: Int
) {
    /**
     * Returns Unit for mode 0 and the launched Job otherwise. The locale is set right after the
     * launch, without waiting for the action to finish.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any {
        return when (mode) {
            0 -> {
                scope.launch {
                    ChatActionLambda(0, repository).invoke()
                }
                com.zoho.gc.gc_base.ZDUtil.locale = Locale(repository.locale)
                Unit
            }
            else -> {
                scope.launch {
                    ChatActionLambda(1, repository).invoke()
                }
            }
        }
    }
}
