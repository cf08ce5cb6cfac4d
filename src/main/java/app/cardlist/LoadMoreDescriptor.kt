package app.cardlist

import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.ui.item.ZPListAdapter

/**
 * A list adapter's load-more item: the method its configuration names and its threshold, looked up
 * once through the screen's state variables.
 */
class LoadMoreDescriptor(
    private val stateVariableGetter: (CardItem) -> ParamValue,
    private val loadMoreConfig: ZPListAdapter.ZPListLoadMoreConfiguration?
) : ItemDescriptor {
    override fun getText(): String = loadMoreConfig?.methodId ?: ""

    override fun getValue(): ParamValue = stateVariableGetter(ValueVariable(loadMoreConfig?.threshold))
}
