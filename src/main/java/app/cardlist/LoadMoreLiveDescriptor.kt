package app.cardlist

import app.keys.ComposeBridgeUtils
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StateValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A list adapter's load-more item whose threshold is held in a state: the value follows the param
 * the state holds, looked up through the screen's state variables.
 */
class LoadMoreLiveDescriptor(
    threshold: MutableStateFlow<ZPInputParam>,
    stateVariableGetter: (CardItem) -> ParamValue,
    coroutineScope: CoroutineScope,
    private val loadMoreConfig: ZPListAdapter.ZPListLoadMoreConfiguration?
) : ItemDescriptor {
    private val thresholdValue: ParamValue =
        StateValue(ComposeBridgeUtils.createParamStateFlow(threshold, stateVariableGetter, coroutineScope), null, null)

    override fun getText(): String = loadMoreConfig?.methodId ?: ""

    override fun getValue(): ParamValue = thresholdValue
}
