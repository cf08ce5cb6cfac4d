package app.platform.model

import app.ui.binding.ArgumentSink
import ui.events.ActionHandler

/**
 * Unlike ZPActionData, action is never null here.
 */
data class ZPActionDataNew(val actionHandler: ActionHandler, val action: ArgumentSink)
