package app.ui2

import app.flow2.ItemList
import com.zoho.desk.platform.proto.ui.item.ZPScrollableTabView

/**
 * Reports the tab at [index] to [target] with the method id bound on the scrollable tab view.
 * Cases 0 and 2 report a selection, all other cases a deselection.
 */
class TabSelectionHandler(
    private val target: ItemList,
    private val index: Int,
    private val view: ZPScrollableTabView,
    private val caseId: Int,
) : () -> Unit {
    override fun invoke() {
        // Only 0 and 2 report a selection; 1, 3 and negatives report a deselection. A missing
        // tabView or handler still reports, with a null method id.
        when (caseId) {
            0 -> target.onSelected(index, view.tabView?.onSelected?.methodId, emptyList())
            1 -> target.onDeselected(index, view.tabView?.onDeselected?.methodId, emptyList())
            2 -> target.onSelected(index, view.tabView?.onSelected?.methodId, emptyList())
            else -> target.onDeselected(index, view.tabView?.onDeselected?.methodId, emptyList())
        }
    }
}
