/*
 * Pairs an action handler with a ZPAction, which may be null.
 */
package app.platform.model

import com.zoho.desk.platform.proto.ui.item.ZPAction
import ui.events.ZPActionHandler

data class ZPActionData(val actionHandler: ZPActionHandler, val action: ZPAction?)
