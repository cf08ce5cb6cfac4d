/*
 * Resolves the section header, section footer and list data parameters of a default list into
 * values and flows, and registers them with the SectionedListController during construction. Each
 * parameter goes through invokeGetState. State values become flows, and static values become a
 * MutableStateFlow of their resolved value. When a header or footer parameter is given, the list
 * data flow is replaced by one that merges all three. The getters expose the descriptors and list
 * style, and onListView does nothing.
 */
package app.cardlist

import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.callbacks.CardItem
import app.flow2.SectionedListController
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPListProperty
import com.zoho.desk.platform.proto.ui.item.ZPListView
import app.ui.binding.ListPropertyState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

internal class DefaultListBinding(
    sectionHeaderParam: ZPInputParam?,
    sectionFooterParam: ZPInputParam?,
    listDataParam: ZPInputParam?,
    listProperty: ZPListProperty?,
    invokeGetState: (CardItem) -> ParamValue,
    scope: CoroutineScope,
    private val screen: SectionedListController,
    private val sectionHeader: ListDescriptor?,
    private val listAdapter: ListAdapterBindingLite?,
    private val sectionFooter: ListDescriptor?, ) : ListScreenBundle, ListViewCallback {

    private val stateVariableGetter = invokeGetState

    private val coroutineScope = scope

    private val style: ListStyle

    init {
        val headerValue = invokeGetState(ValueVariable(sectionHeaderParam)) as ParamValue

        val footerValue = invokeGetState(ValueVariable(sectionFooterParam)) as ParamValue
        
        // A static value with no resolved value falls back to an empty TypedValue, so this path
        // never feeds a null header or footer into the merge below.
        val headerFlow = when (headerValue) {
            is StateValue -> headerValue.toFlow(coroutineScope)
            is StaticValue -> MutableStateFlow(headerValue.resolvedValue ?: TypedValue())
        }
        val footerFlow = when (footerValue) {
            is StateValue -> footerValue.toFlow(coroutineScope)
            is StaticValue -> MutableStateFlow(footerValue.resolvedValue ?: TypedValue())
        }
        // Unlike the header and footer variables, the list data variable is given an empty
        // TypedValue as its default.
        val listDataVariable = ValueVariable(listDataParam, TypedValue())
        var listDataFlow = listDataVariable.run {
            val paramValue = invokeGetState(this) as ParamValue
            when (paramValue) {
                is StateValue -> paramValue.toFlow(coroutineScope)
                is StaticValue -> MutableStateFlow(paramValue.resolvedValue ?: TypedValue())
            }
        }

        // With a section header or footer, the list data is derived from all three sources.
        if (sectionHeaderParam != null || sectionFooterParam != null) {
            // combine emits only after all three flows have emitted once; until then the eagerly
            // started state holds an empty TypedValue. Each emission builds a new
            // SectionMergeFunction over listDataVariable and applies it to the latest header,
            // footer and list data, with nulls replaced by empty values.
            listDataFlow = combine(
                headerFlow, footerFlow, listDataFlow,
            ) { header, footer, listData -> SectionMergeFunction(
                    listDataVariable,
                )(header ?: TypedValue(), footer ?: TypedValue(), listData ?: TypedValue())
            }.stateIn(
                coroutineScope,
                SharingStarted.Eagerly,
                TypedValue(),
            )
        }
        
        // The default value is the raw list data parameter's value, not a merged result.
        val listState = StateValue(
            flow = listDataFlow,
            defaultValue = listDataParam?.value_,
            dotPath = null,
        )

        style = ListPropertyState(listProperty, invokeGetState, coroutineScope)
        
        // Called last, after the style is built; the header and footer go in as their resolved
        // ParamValue objects, not as the flows built above.
        screen.setDataSources(listState, headerValue, footerValue)
    }

    override fun getScreen(): SectionedListController {
        return screen
    }

    override fun getFirstDescriptor(): ListDescriptor? {
        return listAdapter
    }

    override fun getSecondDescriptor(): ListDescriptor? {
        return sectionFooter
    }

    override fun getThirdDescriptor(): ListDescriptor? {
        return sectionHeader
    }

    override fun getStyle(): ListStyle {
        return style
    }

    /**
     * Left empty, so list views bound later do not change this list's data or style.
     */
    override fun onListView(view: ZPListView) {
    }
}
