/*
 * Wires an overlap list's data and properties into a list controller once, at construction: the
 * data passes through the provider to the controller's first source, and the properties become the
 * section style. onListView has no body, so later list views leave these bindings as built.
 */
package app.cardlist

import app.ui.binding.OverlapListProperty
import app.ui.callbacks.CardItem
import app.flow2.SectionedListController
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPListView
import com.zoho.desk.platform.proto.ui.item.ZPOverlapList
import kotlinx.coroutines.CoroutineScope

internal class OverlapListComponent (
    list: ZPOverlapList?,
    private val stateVariableProvider: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope,
    val listBinder: SectionedListController, val listener: ListAdapterBindingLite
) : ListScreenSource, ListViewCallback {



    val propertyBinding: OverlapListProperty

    init {
        // The data is paired with an empty TypedValue before the provider turns it into the
        // controller's ParamValue.
        val data_ = list?.data_
        // A null list passes a null data_.
        val dataSource = stateVariableProvider(ValueVariable(data_, TypedValue()))


        propertyBinding = OverlapListProperty(list?.property_, coroutineScope, stateVariableProvider)

        listBinder.setDataSources(
            dataSource, StaticValue(null, null, null), StaticValue(null, null, null)
        )

    }

    override fun onListView(view: ZPListView) {

    }

    override fun getDescriptor(): ListDescriptor = listener

    override fun getScreen(): SectionedListController = listBinder

    override fun getSectionStyle(): ListSectionStyle = propertyBinding




}
