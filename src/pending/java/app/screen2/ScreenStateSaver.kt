/*
 * Reads a sheet's current value from its draggable state. The single SAVER instance is shared, and
 * the scope argument is not used.
 */
package app.screen2

import app.state.ContinuationContext
import com.zoho.platform.screen.obf.SheetValue

class ScreenStateSaver : (ContinuationContext, SheetState) -> SheetValue {

    override fun invoke(scope: ContinuationContext, state: SheetState): SheetValue {
       return ((state.draggableState.currentValueState as MutableState2).value)
    }

    companion object {
        val SAVER = ScreenStateSaver()
    }
}
