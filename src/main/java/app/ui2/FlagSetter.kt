/*
 * Coroutine body that sets the shared flag state to true when run; neither its scope argument nor
 * variant is read.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class FlagSetter(private val flag: MutableState<Boolean>, private val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        flag.value = true
    }
}
