package app.ui.fab

import app.ui.binding.StyleItem
import app.ui.binding.StyledItemBinder
import app.ui.binding.ViewStyleSource
import app.ui.callbacks.CardItem
import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.ui.item.ZPStyle
import kotlinx.coroutines.CoroutineScope

/**
 * The FAB holders' builders (FloatingActionButtonItem2's calls: a style holder, live or
 * resolved once, as ItemHolderFactory builds an item's), with the FAB size.
 */
object FabGroupBase {

    @JvmStatic
    fun createStyleItem(style: ZPStyle?, getStateVariable: (CardItem) -> ParamValue, scope: CoroutineScope, isLive: Boolean): ViewStyleSource =
        if (isLive) StyledItemBinder(style, getStateVariable, scope) else StyleItem(style, getStateVariable, scope)

    @JvmStatic
    fun getIconSizeDp(size: Int?): Float {
        // null and unknown codes fall back to 56 dp.
        return when (size) {
            1 -> 40f
            2 -> 80f
            3 -> 96f
            else -> 56f
        }
    }
}
