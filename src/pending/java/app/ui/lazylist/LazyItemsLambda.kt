/*
 * Renders the item of items at index by calling itemContent.t with the list receiver, that item,
 * startIndex, index, the ListDescriptor read from itemStyle and the SectionedListController. The
 * call is skipped only when the repacked changed mask and composer.skipping allow it.
 */
package app.ui.lazylist

import androidx.compose.runtime.State
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer

import app.cardlist.ListNode
import app.cardlist.ListDescriptor
import app.flow2.SectionedListController
import java.util.ArrayList

/** Lazy items content lambda – renders single item. */
class LazyItemsLambda(
    private val itemContent: e0.b_2,
    private val items: ArrayList<*>,
    private val startIndex: Int,
    private val itemStyle: ListNode,
    private val sectionState: SectionedListController
) : (H.l_2, Int, Composer, Int) -> Unit {
    override operator fun invoke(listState: H.l_2, index: Int, composer: Composer, changedValue: Int) {
        var changedValue2 = changedValue
        // The receiver and index bit groups are filled only when clear: f(listState) adds 4 or 2,
        // and d(index) adds 32 or 16, so changed 0 with f true and d false becomes 20.
        if ((changedValue and 14) == 0) {
            changedValue2 = (if ((composer as ComposerImpl).f(listState)) 4 else 2) or changedValue
        }
        if ((changedValue and 0x70) == 0) {
            changedValue2 = changedValue2 or (if ((composer as ComposerImpl).d(index)) 32 else 16)
        }
        // A value of 20 masks with 731 to 16, not 146, so the item still renders; N() is reached
        // only for exactly 146 while skipping.
        if ((changedValue2 and 731) == 146 && composer.skipping) {
            composer.N()
        } else {
            // ArrayList.get throws IndexOutOfBoundsException when index lies outside items.
            val item = items[index]
            val listDescriptor: ListDescriptor = itemStyle.getListDescriptor()
            // With changedValue2 20, the low bits give 4 and 20 shl 6 = 1280 masks to 1024, so
            // flags is 4 or 294912 or 1024 = 295940.
            val flags = (changedValue2 and 14) or 294912 or (changedValue2 shl 6 and 7168)
            itemContent.t(
                listState,
                item,
                startIndex,
                index,
                listDescriptor,
                sectionState,
                composer,
                flags
            )
        }
    }
}
