package app.flow2

import app.data.DataPool
import com.zoho.desk.platform.proto.type.TypedValue
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One tab of an [ItemList]: the element of the list value it stands for, the values its binder
 * fills, and its params ($data, $index) as live flows. Written from its callers (ItemList builds it;
 * the tab composables read data and dataPool).
 */
class TabItemData(
    val data: TypedValue,
    val dataPool: DataPool,
    val params: HashMap<String, MutableStateFlow<TypedValue>>
)
