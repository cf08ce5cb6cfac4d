/*
 * Error handler that ignores the throwable and runs the callback only while the sheet state is not
 * visible.
 */
package app.screen2

import com.zoho.desk.asap.asap_community.databinders.DispatchLambda

class ConditionalErrorCallback(
    val sheetState: SheetState,
    val callback: DispatchLambda,
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        if (sheetState.isVisible)
            return
        callback()
    }
}
