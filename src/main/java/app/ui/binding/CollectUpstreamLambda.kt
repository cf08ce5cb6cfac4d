/*
 * Implements a two-argument suspend lambda that collects a flow for a downstream FlowCollector.
 * invoke builds a fresh instance holding that collector and runs invokeSuspend on it.
 * invokeSuspend is a two-state machine. The first pass wraps the collector in a ValueCollector
 * (variant 0) and starts collection. A later resume after suspension only checks the result and
 * completes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.ui.binding

import app.ui.callbacks.StateValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the flow into a ValueCollector wrapping the collector this lambda is invoked with.
class CollectUpstreamLambda(
    private val flow: Flow<Any?>,
    completion: Continuation<Any?>?,
    private val state: StateValue
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 before the first run, 1 once collection has been
     * started.
     */
    private var label = 0
    /**
     * Downstream collector handed to create; it is only read in the first step, where it is cast
     * to FlowCollector.
     */
    private var upstream: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each invocation gets its own instance, so label and upstream of the receiver stay
        // untouched and are not shared between collections.
        val lambda = CollectUpstreamLambda(flow, completion as Continuation<Any?>, state)
        lambda.upstream = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a FlowCollector and p2 a Continuation; any other type fails with
        // ClassCastException before collection starts.
        return (create(p1 as FlowCollector<*>, p2 as Continuation<*>) as CollectUpstreamLambda).invokeSuspend(Result.success(Unit))
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val collector = upstream as FlowCollector<Any?>

                // Wrap the collector so each value is resolved and converted before it is emitted
                val wrapped = ValueCollector(collector, state, 0)
                // Set before starting, so that when the nested collection resumes this
                // continuation, invokeSuspend enters branch 1 instead of collecting a second time.
                label = 1
                // This lambda is the completion of the collect block, so a collection that
                // suspended later resumes it through invokeSuspend.
                val outcome = suspend { flow.collect(wrapped) }
                    .startCoroutineUninterceptedOrReturn(this as Continuation<Unit>)
                // If collect finished without suspending, control falls through and the lambda
                // returns Unit directly.
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Second entry after suspension: rethrows any failure from the collection, otherwise
            // completes with Unit.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
