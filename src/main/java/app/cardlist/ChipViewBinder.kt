package app.cardlist

import app.ui.callbacks.CardItem
import app.flow2.SectionedListController
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPChipView
import com.zoho.desk.platform.proto.ui.item.ZPListView
import kotlinx.coroutines.CoroutineScope

/**
 * Binds a [ZPChipView] node: its data param feeds the list binder and
 * its property feeds [propertyUseCase] (ListLayoutState).
 */
class ChipViewBinder(view: ZPChipView?,
                     private val getStateVariable: (CardItem) -> ParamValue,
                     private val coroutineScope: CoroutineScope,
                     private val listBinder: SectionedListController,
                     private val handler: ListAdapterBindingLite?) : ListScreenContent, ListViewCallback {

    /**
     * State bound to the chip's property.
     */
    private val propertyUseCase: ListLayoutState

    /**
     * The chip's handler serves as the list descriptor. It is null when no handler was passed.
     */
    override fun getDescriptor(): ListDescriptor? = handler

    override fun getScreen(): SectionedListController = listBinder

    /**
     * List-view updates are ignored here, so a chip keeps the bindings set up in init.
     */
    override fun onListView(view: ZPListView)
    {
    }

    override fun getSpacingStyle(): ListSpacingStyle = propertyUseCase

    init {
        //Resolve the state of the chip's data param, starting from an empty value
        val dataParam = view?.data_
        // This is resolved once, at construction. With a null view, the variable carries a null
        // param.
        val dataState = getStateVariable(ValueVariable(dataParam, TypedValue()))

        val property = view?.property_
        // This must be assigned in init, because layout returns it.
        propertyUseCase = ListLayoutState(property, getStateVariable, coroutineScope)

        //Header and footer slots are left empty
        listBinder.setDataSources(dataState, StaticValue(null, null, null), StaticValue(null, null, null))
    }
}
