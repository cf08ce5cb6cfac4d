/*
 * Sets collection semantics on a SemanticsPropertyReceiver passed in as Any?, shaping itemCount
 * and span into rows and columns according to mode, and returns Unit.
 */
package app.ui.lazylist

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo

class RangeSemantics(
    val itemCount: Int,
    val span: Int,
    val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // An argument of any other type makes this cast throw ClassCastException.
        val receiver = p1 as SemanticsPropertyReceiver
        when (mode) {
            // Mode 3 gives ceiling(itemCount / span) rows and at most itemCount columns: itemCount
            // 10 and span 3 yield 4 rows and 3 columns, and itemCount 2 and span 5 yield 1 row and
            // 2 columns.
            3 -> receiver.collectionInfo = CollectionInfo(
                (itemCount + span - 1) / maxOf(span, 1),
                if (span > itemCount) itemCount else span,
            )
            // Mode 4 swaps the two values, so 10 items at span 3 yield 3 rows and 4 columns.
            4 -> receiver.collectionInfo = CollectionInfo(
                if (span > itemCount) itemCount else span,
                (itemCount + span - 1) / maxOf(span, 1),
            )
            else -> receiver.collectionInfo = CollectionInfo(itemCount, span)
        }
        return Unit
    }
}
