package app.ui2

/**
 * Requests focus through the captured requester. Neither variant nor scope changes what happens.
 */
class FocusRequestLambda(
    val focusRequester: m0.i_2,
    val variant: Int
) : (N.X_2) -> Unit {
    override operator fun invoke(scope: N.X_2) {
        when (variant) {
            0, 1, 2, 3 -> (focusRequester as androidx.compose.ui.focus.b_2).a()
            else -> (focusRequester as androidx.compose.ui.focus.b_2).a()
        }
    }
}
