/*
 * Looks up the click action (variant 0) or the long-click action (any other variant) in an
 * optional ItemActions, wraps it in a ZPActionData with null as its second value and passes it to
 * the callback.
 */
package app.ui.lazylist

import ui.events.EventKey
import app.platform.model.ZPActionData
import itemdata.ItemActions
import kotlin.jvm.internal.Lambda

/**
 * Sends the item's click (variant 0) or long-click action to the callback.
 */
class CallbackInvoker(
    private val itemActions: ItemActions?,
    private val onChange: (ZPActionData) -> Unit,
    private val variant: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                val actions = itemActions
                // With null item actions the callback is never called.
                if (actions != null) {
                    val action = ZPActionData(actions.actionFor(EventKey.ON_ITEM_CLICK), null)
                    onChange.invoke(action)
                }
            }
            else -> {
                val actions = itemActions
                if (actions != null) {
                    val action = ZPActionData(actions.actionFor(EventKey.ON_ITEM_LONG_CLICK), null)
                    onChange.invoke(action)
                }
            }
        }
    }
}
