/*
 * Builds the list binding for one list item and keeps it as the component's holder. The
 * constructor checks which list variant the ZPListView carries, in the fixed order card, overlap,
 * chip, grid, then default. Only the first non-null variant is used, and the default branch runs
 * whenever none of the first four is set. Each branch makes ListAdapterBinding objects from the
 * variant's adapters and passes them through ItemRenderLambda to get a SectionedListController.
 * Both go to the variant's binding class. Later items reach that binding through bindItem, and
 * getContainer exposes it as a ScreenNode.
 */
package app.cardlist

import app.ui.binding.ItemSize
import app.ui.binding.ViewStyleSource
import app.fab.layout.ItemRenderLambda
import app.flow2.ItemListener
import app.flow2.SectionedListController
import app.ui.binding.AccessibilityState
import app.ui.binding.ItemsUpdateLambda
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPListView

class BindableListComponent(
    override val key: String,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    view: ZPListView,
    itemsUpdate: ItemsUpdateLambda,
    viewState: ViewStateGenerationData,
    override val accessibility: AccessibilityState,
) : LayoutContainer, ItemListener {

    /**
     * Typed as Any because each branch yields a different binding class; getContainer and bindItem
     * cast it back to the type they need.
     */
    private val holder: Any

    init {
        val pass = viewState
        val invokeGetState = pass.getStateVariable
        val getViewState = pass.invokeMethodCall
        val coroutineScope = pass.coroutineScope
        
        // Every branch invokes this with its header, item and footer adapters and casts the result
        // to SectionedListController, so a different return type throws at construction.
        val createData = ItemRenderLambda(this, itemsUpdate, pass, 3)
        
        holder = run {
            if (view.cardView != null) {
                val cardView = view.cardView
                // Card, overlap and chip lists have no section adapters, so only an item adapter
                // is built and null fills the header and footer slots of createData.
                val itemsAdapter = ListAdapterBinding(cardView?.adapter_, invokeGetState, coroutineScope)
                (createData.invoke(null, itemsAdapter, null) as SectionedListController).let { screen ->
                    CardViewComponent(
                        cardView,
                        invokeGetState,
                        coroutineScope,
                        screen,
                        itemsAdapter,
                    )
                }
            } else {
                if (view.overlapList != null) {
                    val overlapList = view.overlapList
                    val itemsAdapter = ListAdapterBinding(overlapList?.adapter_, invokeGetState, coroutineScope)
                    val first = createData.invoke(null, itemsAdapter, null) as SectionedListController
                    OverlapListBinding(
                        view.overlapList,
                        invokeGetState,
                        coroutineScope,
                        first,
                        itemsAdapter,
                    )
                }
                else if (view.chipView != null) {
                    val chipView = view.chipView
                    val itemsAdapter = ListAdapterBinding(chipView?.adapter_, invokeGetState, coroutineScope)
                    val first = createData.invoke(null, itemsAdapter, null) as SectionedListController
                    ChipViewBinding(
                        chipView,
                        invokeGetState,
                        coroutineScope,
                        first,
                        itemsAdapter,
                    )
                } else if (view.gridView != null) {
                    val gridView = view.gridView
                    val itemsAdapter = ListAdapterBinding(gridView?.adapter_, invokeGetState, coroutineScope)
                    // Grid and default lists build separate header and footer adapters, and the
                    // same three instances go both into createData and into the binding.
                    val headerAdapter = ListAdapterBinding(gridView?.sectionHeaderAdapter, invokeGetState, coroutineScope)
                    val footerAdapter = ListAdapterBinding(gridView?.sectionFooterAdapter, invokeGetState, coroutineScope)
                    val items = createData.invoke(headerAdapter, itemsAdapter, footerAdapter) as SectionedListController
                    GridViewBinder(
                        gridView,
                        invokeGetState,
                        coroutineScope,
                        items,
                        headerAdapter,
                        itemsAdapter,
                        footerAdapter,
                    )
                } else {
                    // Reached even when defaultListView is null; the safe calls then hand null
                    // adapter sources and null list fields on to ListViewController.
                    val defaultListView = view.defaultListView
                    val itemsAdapter = ListAdapterBinding(defaultListView?.adapter_, invokeGetState, coroutineScope)
                    val headerAdapter = ListAdapterBinding(defaultListView?.sectionHeaderAdapter, invokeGetState, coroutineScope)
                    val footerAdapter = ListAdapterBinding(defaultListView?.sectionFooterAdapter, invokeGetState, coroutineScope)
                    val items = createData.invoke(headerAdapter, itemsAdapter, footerAdapter) as SectionedListController
                    ListViewController(
                        defaultListView?.sectionHeader,
                        defaultListView?.sectionFooter,
                        defaultListView?.listData,
                        defaultListView?.property_,
                        invokeGetState,
                        coroutineScope,
                        items,
                        headerAdapter,
                        itemsAdapter,
                        footerAdapter,
                    )
                }
            }
        }
    }

    /**
     * Throws ClassCastException if the chosen binding does not implement ScreenNode.
     */
    override fun getContainer(): ScreenNode = holder as ScreenNode

    override fun bindItem(item: ZPItem) {
        // Items without a list view are ignored, and the safe cast skips the update when the
        // holder is not a ListViewCallback, so a new ZPListView only reaches bindings that
        // implement it.
        val listView = item.listView ?: return
        (holder as? ListViewCallback)?.onListView(listView)
    }
}
