/*
 * Builds the same payload, arguments and name as the live binding from an optional adapter, all in
 * init. Its item is a plain LoadMoreDescriptor that gets the raw load-more configuration, with no
 * threshold flow or coroutine scope.
 */
package app.cardlist

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.cardlist.ViewTypeKey
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter

class ListAdapterBindingLite(
    override val adapter: ZPListAdapter?,
    private val stateVariableGetter: (CardItem) -> ParamValue
) : ListDescriptor {

    override val item: ItemDescriptor
    override val name: String
    override val arguments: Map<String, ListPatternInfo?>
    override val payload: ViewTypeKey

    init {
        val inputViewType = adapter?.inputViewType

        // The empty case covers a null view type or one with both fields null. Otherwise methodId
        // takes priority over inputType.
        payload = if (inputViewType == null || (inputViewType.inputType == null && inputViewType.methodId == null)) {
            EmptyPayload.INSTANCE
        } else if (inputViewType.methodId != null) {
            MethodKey(inputViewType.methodId ?: "")
        } else {
            inputViewType.inputType?.let { InputTypeKey(it) } ?: EmptyPayload.INSTANCE
        }

        arguments = adapter?.patterns?.mapValues { ListPatternInfo(it.value) } ?: emptyMap()
        name = adapter?.keyProvider ?: ""

        val loadMoreConfig = adapter?.loadMoreConfiguration

        // The configuration is passed as is and may be null when the adapter or its configuration
        // is absent.
        item = LoadMoreDescriptor(stateVariableGetter, loadMoreConfig)
    }
}
