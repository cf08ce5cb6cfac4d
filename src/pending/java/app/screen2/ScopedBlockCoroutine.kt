/*
 * Turns block into a flow with ComposerUtils.observe and collects it with a RateLimiter that gets
 * a holder, the coroutine scope and body.
 */
package app.screen2

import app.collectors.RateLimiter
import app.crypto.keys.ComposerUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ScopedBlockCoroutine(private val block: () -> Any?, private val body: Function2<*, *, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val block = this.block
        val body = this.body
        // A new holder is created on each invoke, so separate runs share no state through it.
        val param = Ref.ObjectRef<Any?>()
        val flow = ComposerUtils.observe(block)
        flow.collect(RateLimiter(param, coroutineScope, body))
    }
}
