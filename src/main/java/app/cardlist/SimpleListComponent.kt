/*
 * Builds a list binding for one list item using ListAdapterBindingLite adapters, which take no
 * coroutine scope. The constructor picks the first non-null variant of the ZPListView in the order
 * card, overlap, chip, grid, then default. Each branch builds the adapters, gets a
 * SectionedListController from ItemRenderLambda and wraps both in the variant's binding. The
 * result is kept as the holder and exposed through getContainer. bindItem is empty, so items bound
 * later never reach the binding.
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

class SimpleListComponent(
    override val key: String,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    view: ZPListView,
    itemsUpdate: ItemsUpdateLambda,
    viewState: ViewStateGenerationData,
    override val accessibility: AccessibilityState,
) : LayoutContainer, ItemListener {

    /**
     * Any, because each branch returns a different binding type; getContainer casts it to
     * ScreenNode.
     */
    private val holder: Any

    init {
        val pass = viewState
        val invokeGetState = pass.getStateVariable
        val getViewState = pass.invokeMethodCall
        val coroutineScope = pass.coroutineScope

        // Every branch casts this lambda's result to SectionedListController, which throws if it
        // returns another type.
        val createData = ItemRenderLambda(this, itemsUpdate, pass, 4)

        holder = run {
            if (view.cardView != null) {
                val cardView = view.cardView
                // Card, overlap and chip variants build only an item adapter; the header and
                // footer slots of createData stay null.
                val itemsAdapter = ListAdapterBindingLite(cardView?.adapter_, invokeGetState)
                (createData.invoke(null, itemsAdapter, null) as SectionedListController).let { screen ->
                    CardViewBinding(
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
                    val itemsAdapter = ListAdapterBindingLite(overlapList?.adapter_, invokeGetState)
                    val first = createData.invoke(null, itemsAdapter, null) as SectionedListController
                    OverlapListComponent(
                        view.overlapList,
                        invokeGetState,
                        coroutineScope,
                        first,
                        itemsAdapter,
                    )
                }
                else if (view.chipView != null) {
                    val chipView = view.chipView
                    val itemsAdapter = ListAdapterBindingLite(chipView?.adapter_, invokeGetState)
                    val first = createData.invoke(null, itemsAdapter, null) as SectionedListController
                    ChipViewBinder(
                        chipView,
                        invokeGetState,
                        coroutineScope,
                        first,
                        itemsAdapter,
                    )
                } else if (view.gridView != null) {
                    val gridView = view.gridView
                    // Grid lists build separate item, header and footer adapters, each from the
                    // grid's own adapter field, and pass the same instances to createData and to
                    // GridViewModel.
                    val itemsAdapter = ListAdapterBindingLite(gridView?.adapter_, invokeGetState)
                    val headerAdapter = ListAdapterBindingLite(gridView?.sectionHeaderAdapter, invokeGetState)
                    val footerAdapter = ListAdapterBindingLite(gridView?.sectionFooterAdapter, invokeGetState)
                    val items = createData.invoke(headerAdapter, itemsAdapter, footerAdapter) as SectionedListController
                    GridViewModel(
                        gridView,
                        invokeGetState,
                        coroutineScope,
                        items,
                        headerAdapter,
                        itemsAdapter,
                        footerAdapter,
                    )
                } else {
                    // Taken whenever no other variant is set, even if defaultListView is null; the
                    // safe calls then give null adapter sources and null list fields.
                    val defaultListView = view.defaultListView
                    val itemsAdapter = ListAdapterBindingLite(defaultListView?.adapter_, invokeGetState)
                    val headerAdapter = ListAdapterBindingLite(defaultListView?.sectionHeaderAdapter, invokeGetState)
                    val footerAdapter = ListAdapterBindingLite(defaultListView?.sectionFooterAdapter, invokeGetState)
                    val items = createData.invoke(headerAdapter, itemsAdapter, footerAdapter) as SectionedListController
                    // headerAdapter, itemsAdapter and footerAdapter fill DefaultListBinding's sectionHeader, listAdapter and
                    // sectionFooter parameters, in that order.
                    DefaultListBinding(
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
     * Returns the size passed to the constructor.
     */
    fun getRenderer(): ItemSize = size

    /**
     * Throws ClassCastException if the selected binding is not a ScreenNode.
     */
    override fun getContainer(): ScreenNode = holder as ScreenNode

    /**
     * Returns the accessibility state passed to the constructor.
     */
    fun getActions(): AccessibilityState = accessibility

    /**
     * Does nothing, so a later item's list view never reaches the holder, even when the holder
     * implements ListViewCallback.
     */
    override fun bindItem(item: ZPItem) {
    }

}
