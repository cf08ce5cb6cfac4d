/*
 * Collects the owner's state into a collector, first queueing a read unless a value is loaded.
 * States pass through GuardedCollector and then the kind-0 step, which unwraps them.
 */
package app.flow

import flows.FailureSignal
import flows.GuardedCollector
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CollectStateLambda(val owner: StateStore) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val value = owner.state.value
        // A read is requested unless a loaded value is already present.
        if (value !is LoadedState) {
            owner.actor.offer(ReadRequest(value))
        }
        val predicate = BaseListBinder(value, null)
        // A FailureSignal collector rethrows its cause before anything is collected.
        if (collector is FailureSignal) throw collector.cause
        val downstream = SuspendStepFunction(kind = 0, delegate = collector)
        val matched = Ref.BooleanRef()
        owner.state.collect(GuardedCollector(matched, downstream, predicate))
    }
}
