/*
 * Pairs an action handler with an ArgumentSink, which cannot be null.
 */
package app.platform.model

import app.ui.binding.ArgumentSink
import ui.events.ZPActionHandler

data class ZPActionDataNew(val actionHandler: ZPActionHandler, val action: ArgumentSink)
