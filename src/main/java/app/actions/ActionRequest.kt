package app.actions

import com.zoho.desk.platform.proto.type.TypedValue
import ui.events.ZPActionHandler

/**
 * What a list or tab item asks its screen to run: a method key with the item's values; values the
 * method sets go back through [valueSetter].
 */
class ActionRequest(
    val key: String,
    val arguments: Map<String, TypedValue?>,
    val valueSetter: ((String, TypedValue) -> Unit)? = null,
    val logId: Long? = null,
    val actionHandler: ZPActionHandler? = null
)
