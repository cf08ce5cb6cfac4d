/*
 * Implements a two-argument suspend lambda, invoked with a CoroutineScope and a continuation, that
 * passes the optional flow and a ForwardValueLambda for the owner to P8.g0_2.f. It runs as a
 * two-state machine: the first pass starts that call, and a resume after suspension only checks
 * the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.binding

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow, when there is one, into the owner's selectedIndexState.
class CollectStateLambda(
    private val flow: Flow<Any?>?,
    private val owner: FixedTabBinding,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the first run, 1 after the call has been started.
     */
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope argument is dropped; the copy only carries flow and owner.
        return CollectStateLambda(flow, owner, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope, otherwise the cast fails before anything runs.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as CollectStateLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val flow = this.flow
                // With no flow, nothing is started and the lambda completes with Unit at once.
                if (flow != null) {
                    // Each collected value is written unchanged into selectedIndexState
                    val collector = ForwardValueLambda(owner, null)
                    // Set before the call, so that a resume after suspension enters branch 1
                    // instead of starting again.
                    label = 1
                    val outcome = suspend<Unit> { P8.g0_2.f(flow, collector) }
                        .startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            // Rethrows a failure delivered on resume; otherwise falls through to return Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
