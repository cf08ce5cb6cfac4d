/*
 * Supplies lazy-list content. When invoked with a LazyListScope, it hands the scope, the list
 * binder, the node's data, the direction and the current index to renderScreen.
 */
package app.ui.lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.IntState
import app.platform.binder.ListBinder
import app.platform.ui.UiNode
import app.ui.render.renderScreen
import com.zoho.desk.platform.proto.ui.item.ZPDirection
import kotlin.jvm.internal.Lambda

/** Content of a lazy column (kind 0) or lazy row (any other kind). */
class LazyListLambda(
    private val binder: ListBinder,
    private val node: UiNode,
    private val direction: ZPDirection,
    private val indexState: IntState,
    private val kind: Int
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                val data = node.data
                // The index is read from indexState on each invocation, so content built later
                // sees the latest value rather than one fixed at construction. Both kinds read it
                // the same way and pass identical arguments.
                val index = indexState.intValue
                renderScreen(scope, binder, data, direction, index)
            }
            else -> {
                val data = node.data
                val index = indexState.intValue
                renderScreen(scope, binder, data, direction, index)
            }
        }
    }
}
