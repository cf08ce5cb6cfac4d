/*
 * Builds a list descriptor from an optional adapter message, doing all its work once in init. It
 * picks a payload key from the adapter's input view type, wraps each pattern as argument info, and
 * takes the key provider as the name. It also puts the load-more threshold into a MutableStateFlow
 * for the live item descriptor, which also receives the state getter and coroutine scope.
 */
package app.cardlist

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import app.ui.binding.inputParam
import app.cardlist.ViewTypeKey
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class ListAdapterBinding(
    override val adapter: ZPListAdapter?,
    private val stateVariableGetter: (CardItem) -> ParamValue,
    private val coroutineScope: CoroutineScope
) : ListDescriptor {

    override val item: ItemDescriptor
    override val name: String
    override val arguments: Map<String, ListPatternInfo?>
    override val payload: ViewTypeKey

    init {
        val inputViewType = adapter?.inputViewType

        // A missing view type, or one with neither field set, gives EmptyPayload. A methodId wins
        // over inputType when both are set, so methodId "load" plus any inputType gives
        // MethodKey("load").
        payload = if (inputViewType == null || (inputViewType.inputType == null && inputViewType.methodId == null)) {
            EmptyPayload.INSTANCE
        } else if (inputViewType.methodId != null) {
            MethodKey(inputViewType.methodId ?: "")
        } else {
            inputViewType.inputType?.let { InputTypeKey(it) } ?: EmptyPayload.INSTANCE
        }

        // Keys are kept and each value is wrapped. A missing adapter or missing patterns gives an
        // empty map, not null.
        arguments = adapter?.patterns?.mapValues { ListPatternInfo(it.value) } ?: emptyMap()
        name = adapter?.keyProvider ?: ""

        val loadMoreConfig = adapter?.loadMoreConfiguration
        // Without a load-more configuration, the threshold starts as a static input param holding
        // 0.
        val threshold = MutableStateFlow(loadMoreConfig?.threshold ?: inputParam(ZPScope.Static, 0))

        item = LoadMoreLiveDescriptor(threshold, stateVariableGetter, coroutineScope, loadMoreConfig)
    }
}
