/*
 * When invoked, reports a change to the host's item list for tab index. Variant 0 reports
 * selection using onSelected's method id, and any other variant reports deselection using
 * onDeselected's. Both pass an empty argument list, and a null method id when the handler is
 * absent.
 */
package app.ui2

import app.ui.binding.NavigationItemSource
import com.zoho.desk.platform.proto.ui.item.ZPTabViewState

class TabSelectionCallback(
    private val host: NavigationItemSource,
    private val index: Int,
    private val tabState: ZPTabViewState,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                val itemList = host.itemList
                val methodId = tabState.onSelected?.methodId
                itemList.onSelected(index, methodId, emptyList())
            }
            else -> {
                val itemList = host.itemList
                val methodId = tabState.onDeselected?.methodId
                itemList.onDeselected(index, methodId, emptyList())
            }
        }
    }
}
