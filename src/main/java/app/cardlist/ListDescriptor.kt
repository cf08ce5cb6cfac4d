/*
 * Describes one list section: its adapter, item descriptor, name, arguments and view-type payload.
 */
package app.cardlist

import com.zoho.desk.platform.proto.ui.item.ZPListAdapter

interface ListDescriptor {
    val adapter: ZPListAdapter?
    val item: ItemDescriptor
    val name: String
    val arguments: Map<*, *>
    val payload: ViewTypeKey
}
