package app.ui2

import app.screen.TabItem
import app.ui.binding.LabelView
import app.ui.binding.TabContext
import app.ui.binding.TextPropertyState2
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPTabView

/**
 * Pushes the host's current tab state into the item's property (when the item is a
 * [LabelView] with a [TextPropertyState2]) and reports the selection of the tab at
 * [index] with the native tab view's select method id.
 */
class TabSelectedCallback(
    private val owner: TabItem,
    private val host: TabContext,
    private val index: Int,
    private val view: ZPTabView,
    private val item: ZPItem,
) : () -> Unit {
    override fun invoke() {
        val dataPool = owner.dataPool
        val tabState = host.model().tabState()
        val key = item.key
        // A key missing from the pool, or an item that is not a LabelView, skips the property
        // update.
        val labelView = dataPool.items[key] as? LabelView
        val property = labelView?.property()
        (property as? TextPropertyState2)?.update(tabState)
        // Reported whether or not the property was updated. A null nativeTabView passes a null
        // method id.
        owner.binder.onSelected(
            index,
            view.nativeTabView?.onSelectMethodId,
            emptyList(),
        )
    }
}
