/*
 * Wraps one source and one payload and, on each collect, chooses a collection strategy from the
 * kind number. Each branch builds a collector around the downstream collector and the payload: a
 * SuspendTask, a GuardedCollector or a CombineBlock. The source, or for kind 3 the array of
 * sources, then drives that collector. The Flow2 constructor fixes kind at 0 and the array
 * constructor at 3, while the general constructor takes kind as given. All three fields are set
 * once and only read by collect.
 */
package app.coroutines

import androidx.compose.material3.internal.m0_2
import com.zoho.desk.conversation.chat.view.ChatViewModel
import com.zoho.desk.conversation.chat.view.MessageToModelMapper
import flow.CollectorAction
import flow.CombineStep
import flow.EventFlow
import flow.Flow
import flow.Flow2
import flow.FlowCollector
import flow.GuardedCollector
import flow.ReadOnlyFlow
import flowinternal.AbortFlowException
import flowinternal.CombineBlock
import flowinternal.InternalFlow
import flowinternal.ScopeCoroutine
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import signals.LatestSignal
import signals.SignalHandler
import signals.SignalTarget

// One Flow class for several operators; [kind] selects the one run by collect.
class FlowOperator : Flow<Any?> {

    /**
     * Kinds 0 to 7 have their own branch; any other value, such as 9 or -1, runs the ChatViewModel
     * branch.
     */
    @JvmField
    val kind: Int

    @JvmField
    val source: Any

    @JvmField
    val payload: Any

    /**
     * The caller must pair kind with matching types: collect casts source and payload for the
     * chosen branch, so a mismatch fails with ClassCastException only when collecting, not here.
     */
    constructor(source: Flow<*>, payload: Any, kind: Int) {
        this.kind = kind
        this.source = source
        this.payload = payload
    }

    constructor(source: Flow2<*>, transform: Function1<*, *>) {
        this.kind = 0
        this.source = source
        this.payload = transform
    }

    /**
     * The array is stored as source and read back only by branch 3, which casts it to
     * Array<Flow<*>>.
     */
    constructor(sources: Array<Flow<*>>, combine: Function4<*, *, *, *, *>) {
        this.kind = 3
        this.source = sources
        this.payload = combine
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val emitter = SuspendTask(collector, payload as Function1<*, *>)
                (source as Flow2<*>).collect(emitter)
            }
            1 -> {
                // A new flag is made on every collect call, so separate collections of this flow
                // never share guard state.
                val flag = Ref.BooleanRef()
                val guarded = GuardedCollector(flag, collector, payload as CollectorAction)
                (source as InternalFlow).collect(guarded)
            }
            2 -> {
                val emitter = SuspendTask(2, payload as LatestSignal, collector, false)
                // Only the upstream collection sits inside the try; the emitter is built outside
                // it.
                try {
                    (source as ReadOnlyFlow<*>).collect(emitter)
                } catch (e: AbortFlowException) {
                    // only an abort raised by this collector ends collection quietly
                    if (e.owner !== emitter) throw e
                }
            }
            3 -> {
                val step = CombineStep(null, payload as Function4<*, *, *, *, *>)
                @Suppress("UNCHECKED_CAST")
                val sources = source as Array<Flow<*>>
                val block = CombineBlock(sources, step, collector, null)
                // The lambda's return value decides the outcome: the suspended marker makes
                // collect wait until the continuation is resumed, and any other value ends collect
                // at once.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = ScopeCoroutine(continuation, continuation.context)
                    com.squareup.wire.o_2.y0(scope, scope, block)
                }
            }
            4 -> {
                // Kinds 4 to 7 and the default branch wrap the downstream collector the same way;
                // they differ only in the leading number passed to SuspendTask and in the payload
                // type.
                val emitter = SuspendTask(11, collector, payload as SignalTarget)
                (source as EventFlow<*>).collect(emitter)
            }
            5 -> {
                val emitter = SuspendTask(12, collector, payload as MessageToModelMapper)
                (source as Flow<*>).collect(emitter)
            }
            6 -> {
                val emitter = SuspendTask(13, collector, payload as SignalHandler)
                (source as Flow<*>).collect(emitter)
            }
            7 -> {
                val emitter = SuspendTask(15, collector, payload as m0_2)
                (source as Flow<*>).collect(emitter)
            }
            else -> {
                // Reached for every kind outside 0 to 7, so an unexpected kind is still cast to
                // ChatViewModel rather than rejected.
                val emitter = SuspendTask(16, collector, payload as ChatViewModel)
                (source as Flow<*>).collect(emitter)
            }
        }
    }
}
