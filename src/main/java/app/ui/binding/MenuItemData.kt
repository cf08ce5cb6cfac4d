/*
 * Builds a menu item's floating action button and text content from one menu item description,
 * with the text drawing on the context's state resolver and coroutine scope.
 */
package app.ui.binding

import com.zoho.bm.wms.TextContentData
import com.zoho.desk.platform.proto.ui.ZPMenuItem
import app.ui.callbacks.ViewStateGenerationData

class MenuItemData(key: String, item: ZPMenuItem, context: ViewStateGenerationData) : MenuItem {
    val fab: FloatingActionButtonItem2 = FloatingActionButtonItem2(key, item.fabContent, item.property_, context)
    val text: TextContentData = TextContentData(item.textContent, context.getStateVariable, context.coroutineScope)
}
