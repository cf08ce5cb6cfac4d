/*
 * Hands a collector and the held state, packed in a SuspendTask, to the held flow's b.
 */
package app.ui.binding

import P8.h_2
import P8.r0_2
import app.coroutines.SuspendTask
import app.ui.callbacks.ParamValue

class StateCollector(
    private val flow: r0_2,
    private val state: ParamValue
) {
    suspend fun collect(collector: h_2) = 
        flow.b(SuspendTask(17, collector, state))

}
