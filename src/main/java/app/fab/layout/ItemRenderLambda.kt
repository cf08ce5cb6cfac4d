package app.fab.layout

import app.cardlist.ListDescriptor
import app.flow2.SectionedListController
import app.ui.binding.ItemActionLambda
import app.ui.binding.ItemsUpdateLambda
import app.ui.binding.currentValue
import app.ui.callbacks.ItemHolder
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.type.TypedValue

/**
 * Builds a list component's SectionedListController over its section header, item and section footer
 * adapters (BindableListComponent's kind 3, SimpleListComponent's kind 4; the build is the same): the view
 * state's method call as the event handler, the component's items update as the section binder, its chunk
 * size as the page size, a row's params resolved with the row's context (ItemActionLambda).
 */
class ItemRenderLambda(
    private val holder: ItemHolder,
    private val itemsUpdate: ItemsUpdateLambda,
    private val data: ViewStateGenerationData,
    private val kind: Int
) : (ListDescriptor?, ListDescriptor, ListDescriptor?) -> SectionedListController {

    override fun invoke(header: ListDescriptor?, adapter: ListDescriptor, footer: ListDescriptor?): SectionedListController =
        SectionedListController(
            header,
            adapter,
            footer,
            data.invokeMethodCall?.let { call -> { request -> call(request) as TypedValue? } },
            itemsUpdate,
            data.chunkSize,
            data.coroutineScope,
            { param, context -> ItemActionLambda(data, context, kind).invoke(ValueVariable(param)).currentValue() },
            { _, _, _, _ -> null },
            { _, _, _ -> null }
        )
}
