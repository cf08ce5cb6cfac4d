/*
 * For each value, runs the callback and then reapplies the controller's data, header and footer.
 */
package app.flow2

import com.zoho.desk.platform.proto.type.TypedValue

// collect action for typed values
class ValueCollector(
    private val callback: (TypedValue) -> Unit,
    private val state: SectionedListController
) : suspend (TypedValue) -> Unit {
    override suspend fun invoke(value: TypedValue) {
        // The callback runs first, so a slot it updates is read by the reapply below.
        callback(value)
        // Slots that are still null are passed as empty TypedValues.
        val dv = state.dataValue ?: TypedValue()
        val hv = state.sectionHeaderValue ?: TypedValue()
        val fv = state.sectionFooterValue ?: TypedValue()
        state.applyData(dv, hv, fv, false)
    }
}
