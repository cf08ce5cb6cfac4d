/*
 * Stores a collected value in one of three slots on the list controller, chosen by mode.
 */
package app.flow2

import com.zoho.desk.platform.proto.type.TypedValue

// target assignment for state
class StateAssigner(
    private val state: SectionedListController,
    private val mode: Int
) : Function1<TypedValue, Unit> {
    override fun invoke(collectedData: TypedValue) {
        // Mode 0 sets data and 1 sets the header; any other value, such as 2 or -1, sets the
        // footer.
        when (mode) {
            0 -> state.dataValue = collectedData
            1 -> state.sectionHeaderValue = collectedData
            else -> state.sectionFooterValue = collectedData
        }
    }
}
