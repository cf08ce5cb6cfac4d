package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.ui.binding.AccessibilityState
import app.ui.binding.ItemSize
import app.ui.binding.StencilItem
import app.ui.binding.StyleItem
import app.screen.engineViewState
import app.ui.lazylist.LocalListItemValues
import com.zoho.desk.platform.proto.ui.item.ZPAccessibilityProperty
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * A stencil item (ItemContentLambda's last fallback): the first commit's `placeholder` over the item's
 * StencilItem holder (its size, style, animation duration and pulse or shimmer effect), each value bound
 * through the screen's engine (engineViewState: a list row's or a pattern's values in scope).
 */
@Composable
fun StencilContent(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
    val view = item.stencilView ?: return
    val scope = rememberCoroutineScope()
    val values = LocalListItemValues.current
    val holder = remember(item, engine, values) {
        val getState = engineViewState(item, engine, scope, values).getStateVariable
        StencilItem(
            item.key, view, ItemSize(item.size, getState, scope), StyleItem(item.style, getState, scope), getState, scope,
            AccessibilityState(item.accessibilityProperties ?: ZPAccessibilityProperty(), getState, scope)
        )
    }
    placeholder(modifier, item, holder)
}
