/*
 * Serves two roles by mode. Modes 0 and 2 set collection semantics on a receiver from
 * owner.itemCount. Mode 1 and any other mode treat the argument as a number and return the key at
 * that index in owner.keys.
 */
package app.ui.lazylist

import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo

internal class SemanticsAction(
    val owner: CardViewConfig,
    val mode: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Mode 0 reports one row with itemCount columns, and mode 2 below reports the
                // transpose, itemCount rows in one column.
                receiver.collectionInfo = CollectionInfo(1, owner.itemCount)
                Unit
            }
            1 -> {
                // Any Number is accepted, and toInt truncates, so 2.9 looks up index 2.
                val index = (p1 as Number).toInt()
                return owner.keys[index]
            }
            2 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.collectionInfo = CollectionInfo(owner.itemCount, 1)
                Unit
            }
            else -> {
                val index = (p1 as Number).toInt()
                return owner.keys[index]
            }
        }
    }
}
