/*
 * Zero-argument callback that hands the stored first and last values to callback as one Pair on
 * each call.
 */
package app.ui.lazylist

class PairCallbackLambda(
    private val first: Int,
    private val last: Int,
    private val callback: (Pair<Int, Int>) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        callback.invoke(Pair(first, last))
    }
}
