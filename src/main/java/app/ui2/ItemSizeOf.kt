package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.action.MethodEngine
import app.screen.engineViewState
import app.ui.binding.ItemSize
import app.ui.lazylist.LocalListItemValues
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * The item's size for a drawer without a holder (separators, tabs, the pager, a checkbox or scroll view without
 * one), bound over the screen's engine as MediaPlayerContent binds its player's size.
 */
@Composable
internal fun rememberItemSize(item: ZPItem, engine: MethodEngine): ItemSize {
    val values = LocalListItemValues.current
    val scope = rememberCoroutineScope()
    return remember(item, engine, values) { ItemSize(item.size, engineViewState(item, engine, scope, values).getStateVariable, scope) }
}
