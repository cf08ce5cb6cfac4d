package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.ui.binding.ToolbarSource
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * A stencil item (ItemContentLambda's last fallback): the `placeholder` over the item's
 * stencil holder as ItemHolderFactory builds it (StencilRenderer, or StencilItem when live: its size, style,
 * animation duration and pulse or shimmer effect, each value bound through the screen's engine).
 */
@Composable
fun StencilContent(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: ToolbarSource) {
    // padding once, outside the placeholder (whose styledModifier sizes the item again)
    placeholder(paddedModifier(modifier, holder.size), item, holder)
}
