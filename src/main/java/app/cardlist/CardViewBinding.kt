/*
 * Connects a card view to a sectioned list controller when it is constructed. The init block
 * resolves the view's list data through the state reader and gives it to the controller as the
 * first of three data sources, with two empty static values after it. It also builds a card
 * ListLayoutState from the view's properties, and the getters return the descriptor, that layout
 * state and the controller.
 */
package app.cardlist

import app.flow2.SectionedListController
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPCardView
import com.zoho.desk.platform.proto.ui.item.ZPListView
import kotlinx.coroutines.CoroutineScope

/**
 * Binds a card view to the list controller. The card state (ListLayoutState) built from view.property_ is exposed as style.
 */
class CardViewBinding(
    view: ZPCardView?,
    getStateVariable: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope,
    listBinder: SectionedListController,
    cardState: ListAdapterBindingLite?,
) : ListScreenModel, ListViewCallback {
    override fun getDescriptor(): ListDescriptor? = cardState
    override fun getStyle(): ListLayoutStyle = scrollState
    override fun getScreen(): SectionedListController = listBinder

    private val stateReader: (CardItem) -> ParamValue
    private val scope: CoroutineScope
    private val listBinder: SectionedListController
    private val cardState: ListAdapterBindingLite?
    private val scrollState: ListLayoutState

    override fun onListView(zPListView: ZPListView) {
    }

    init {
        this.stateReader = getStateVariable
        this.scope = coroutineScope
        // This also runs for a null view, asking the reader for a ValueVariable with null list
        // data and an empty TypedValue.
        val cardData = getStateVariable.invoke(ValueVariable(view?.listData, TypedValue()))
        this.listBinder = listBinder
        this.cardState = cardState
        val property = view?.property_
        this.scrollState = ListLayoutState(property, getStateVariable, coroutineScope)
        listBinder.setDataSources(
            cardData,
            StaticValue(null, null, null),
            StaticValue(null, null, null)
        )
    }
}
