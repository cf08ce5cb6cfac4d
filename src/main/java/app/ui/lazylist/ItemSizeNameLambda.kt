/*
 * Maps a ZPItemSizeType to the name of its enum constant; the companion keeps two shared
 * instances, both built with arity 1 to match the single parameter.
 */
package app.ui.lazylist

import com.zoho.desk.platform.proto.ui.item.ZPSize
import kotlin.jvm.internal.Lambda

class ItemSizeNameLambda(arity: Int, private val mode: Int) :
    Lambda<String>(arity), (ZPSize.ZPItemSizeType) -> String {
    override operator fun invoke(itemSizeType: ZPSize.ZPItemSizeType): String {
        return itemSizeType.name
    }

    companion object {
        @JvmField
        val INSTANCE = ItemSizeNameLambda(1, 0)

        @JvmField
        val ALTERNATE = ItemSizeNameLambda(1, 1)
    }
}
