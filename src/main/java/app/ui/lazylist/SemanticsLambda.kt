/*
 * Sets collectionInfo on a semantics receiver so the node reports index as its row count when
 * enabled is true, or as its column count otherwise.
 */
package app.ui.lazylist

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo

class SemanticsLambda(
    private val index: Int,
    private val mode: Int,
    private val enabled: Boolean
) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        // For index 5, enabled gives 5 rows and 0 columns, while disabled gives 0 rows and 5
        // columns.
        val range = if (enabled) CollectionInfo(index, 0) else CollectionInfo(0, index)
        semantics.collectionInfo = range
    }
}
