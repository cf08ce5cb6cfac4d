/*
 * Wires a grid view message to a sectioned list. It resolves the list data, section header and
 * section footer through getStateVariable and builds the grid's layout state. It then hands the
 * three resolved values to the shared SectionedListController, which both getScreen and listBinder
 * return.
 */
package app.cardlist

import app.ui.callbacks.CardItem
import kotlinx.coroutines.CoroutineScope

import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import app.flow2.SectionedListController
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPGridView
import com.zoho.desk.platform.proto.ui.item.ZPListView

class GridViewModel(
    view: ZPGridView?,
    private val getStateVariable: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    override val listBinder: SectionedListController,
    adapterBinder: ListAdapterBindingLite,
    private val listSection: ListAdapterBindingLite,
    loadMoreBinder: ListAdapterBindingLite
) : GridNode, ListViewCallback {

    private val gridState: GridPropertyState

    /**
     * Each source is wrapped in a ValueVariable with an empty TypedValue default, so a null view
     * or missing field still resolves through getStateVariable.
     */
    init {
        val data = getStateVariable(
            ValueVariable(
                view?.listData,
                defaultValue = TypedValue()
            )
        )
        val header = getStateVariable(
            ValueVariable(
                view?.sectionHeader,
                defaultValue = TypedValue()
            )
        )
        val footer = getStateVariable(
            ValueVariable(
                view?.sectionFooter,
                defaultValue = TypedValue()
            )
        )
        gridState = GridPropertyState(
            view?.property_, getStateVariable, coroutineScope
        )
        listBinder.setDataSources(data, header, footer)
    }

    override fun getScreen(): SectionedListController
        = listBinder

    /**
     * The descriptor comes from the listSection binder passed in, not from the view message.
     */
    override val listDescriptor: ListDescriptor? get() = listSection

    override val layout: GridItemLayout get() = gridState

    override fun onListView(view: ZPListView) {
    }
}
