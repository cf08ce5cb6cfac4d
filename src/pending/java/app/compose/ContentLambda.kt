/*
 * Holds every argument of a NavHostContent.graphHost call, so the call can be repeated later with
 * only a new Composer supplied as p1. All three kind branches run the same call. In each, the
 * stored flags get bit 1 set and pass through ChangedFlags.update before the call. The lambda
 * always returns Unit.
 */
package app.compose

import androidx.compose.runtime.Composer
import app.screen2.NavHostContent
import app.runtime.ChangedFlags
import app.ui.layout.ContentAlignment
import app.ui.layout.ScreenModifier
import app.ui.navigation.NavigationGraph
import app.ui.navigation.NavigationHost

// Re-invokes the graph-based host with the captured arguments.
class ContentLambda(
    val host: NavigationHost,
    val state: NavigationGraph,
    val dateState: ScreenModifier,
    val dateFormatter: ContentAlignment,
    val onFirst: (Any?) -> Any?,
    val onSecond: (Any?) -> Any?,
    val onThird: (Any?) -> Any?,
    val onFourth: (Any?) -> Any?,
    val flags: Int,
    val kind: Int,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Or-ing 1 sets the lowest bit before update, so flags 6 become 7, while flags
                // that already have bit 1 set stay as they are.
                val resolvedFlags = ChangedFlags.update(flags or 1)
                // The argument order must match graphHost's parameters: host, graph, modifier,
                // alignment, the four callbacks, composer, then flags.
                NavHostContent.graphHost(
                    host, state, dateState, dateFormatter,
                    onFirst, onSecond, onThird, onFourth,
                    composer, resolvedFlags,
                )
            }
            1 -> {
                val composer = p1 as Composer
                val resolvedFlags = ChangedFlags.update(flags or 1)
                NavHostContent.graphHost(
                    host, state, dateState, dateFormatter,
                    onFirst, onSecond, onThird, onFourth,
                    composer, resolvedFlags,
                )
            }
            else -> {
                val composer = p1 as Composer
                val resolvedFlags = ChangedFlags.update(flags or 1)
                NavHostContent.graphHost(
                    host, state, dateState, dateFormatter,
                    onFirst, onSecond, onThird, onFourth,
                    composer, resolvedFlags,
                )
            }
        }
        return Unit
    }
}
