package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.screen.engineViewState
import app.ui.binding.ItemSize
import app.ui.lazylist.LocalListItemValues
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * The outer modifier of a drawer without a holder (separators, tabs, the pager, a checkbox, progress view, scroll view or
 * map without one): the item's size, bound over the screen's engine as MediaPlayerContent binds its player's size, then its
 * padding (size, then spacing).
 */
@Composable
internal fun ownSizedModifier(modifier: Modifier, item: ZPItem, engine: MethodEngine): Modifier {
    val values = LocalListItemValues.current
    val scope = rememberCoroutineScope()
    val size = remember(item, engine, values) { ItemSize(item.size, engineViewState(item, engine, scope, values).getStateVariable, scope) }
    return paddedModifier(sizedModifier(modifier, size), size)
}
