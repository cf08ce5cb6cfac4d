package app.component

import app.viewaction.ViewAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.flow.Flow

/**
 * A list component's item as its drawer reads it: the item, its id, the screen's view actions (scroll
 * events), and the listener its rows act through.
 */
class ComponentData(
    val item: ZPItem,
    val id: String,
    val scrollEvents: Flow<ViewAction>?,
    val listener: ComponentListener
)
