package app.cardlist

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.ui.binding.ListComponent
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.flow2.SectionedListController
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPGridView
import com.zoho.desk.platform.proto.ui.item.ZPListView

class GridViewModel(
    view: ZPGridView?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: G_2,
    private val listBinder: SectionedListController,
    adapterBinder: ListAdapterBindingLite,
    private val listSection: ListAdapterBindingLite,
    loadMoreBinder: ListAdapterBindingLite
) : ListNode, ListViewCallback {

    private val gridState: ListComponent

    init {
        // Each source is looked up with an empty TypedValue as its default. A null view passes
        // null as the variable.
        val data = getStateVariable(
            ValueVariable(
                view?.listData,
                value = TypedValue()
            )
        )
        val header = getStateVariable(
            ValueVariable(
                view?.sectionHeader,
                value = TypedValue()
            )
        )
        val footer = getStateVariable(
            ValueVariable(
                view?.sectionFooter,
                value = TypedValue()
            )
        )
        // Grid layout state is built from the view's property and is returned by getLayout.
        gridState = ListComponent(
            view?.property_, getStateVariable, coroutineScope
        )
        // The three sources are handed to the controller once, at construction.
        listBinder.setDataSources(data, header, footer)
    }

    override val screen: SectionedListController
        get() = listBinder

    /**
     * Returns the section binder, not the adapter or load-more binder.
     */
    override fun getListDescriptor(): ListDescriptor? = listSection

    override fun getLayout(): ListItemLayout = gridState

    override fun onListView(view: ZPListView) {
    }
}
