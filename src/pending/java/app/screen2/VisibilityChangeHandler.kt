package app.screen2

import app.http.ArgsDispatchLambda
import androidx.compose.runtime.MutableState
import widget.handleTextResult

/**
 * Passes the visibility flag together with the three states and
 * the dispatch lambda on to [handleTextResult].
 */
class VisibilityChangeHandler(
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val thirdState: MutableState<Any?>,
    val onChange: ArgsDispatchLambda
) : Function1<Boolean, Unit> {
    override fun invoke(isVisible: Boolean) {
        // Only the flag changes between calls. The states and the lambda are fixed when the
        // handler is built, and the last argument is always null.
        handleTextResult(
            firstState,
            secondState,
            thirdState,
            onChange,
            isVisible,
            null
        )
    }
}
