package app.flow2

import app.data.DataPool
import app.viewaction.ViewAction
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One item of a sectioned list (a header, footer or row): its key, data, template binding and the
 * flow its view collects actions from.
 */
class ListItemRecord(
    val key: String,
    val data: TypedValue,
    val dataPath: String?,
    val dataPool: DataPool,
    val context: HashMap<String, MutableStateFlow<TypedValue>?>,
    val template: String?,
    val params: Map<String, ZPInputParam?>,
    val viewRenderer: MutableSharedFlow<ViewAction>
)

/** One section of a sectioned list. */
class ListSection(
    val header: ListItemRecord?,
    val items: List<ListItemRecord>,
    val footer: ListItemRecord?
)

/** What [SectionedListController.getViewDescriptor] gives for an item key. */
class ListItemView(val dataPath: String?, val dataPool: DataPool)
