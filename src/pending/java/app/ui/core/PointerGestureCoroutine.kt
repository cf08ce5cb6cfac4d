/*
 * Starts two child coroutines, one given layoutResult and one given selector. Both are
 * undispatched, so each runs on the caller's thread up to its first suspension.
 */
package app.ui.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

suspend fun CoroutineScope.PointerGestureCoroutine(
    pointerInput: androidx.compose.ui.input.pointer.J_2,
    layoutResult: DatePickerContract,
    selector: androidx.compose.foundation.text.selection.q0_2,
) {
    launch(start = CoroutineStart.UNDISPATCHED) { CommunityCategoriesListHandler(pointerInput, layoutResult) }
    launch(start = CoroutineStart.UNDISPATCHED) { ContributorsFetchSuccessCallback(pointerInput, selector) }
}
