package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.ui2.ItemComposables
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * Draws an item by the view type set on it (ItemContentLambda's mode 0, as a composable): the
 * first type set wins, in ItemContentLambda's order. Types not drawn yet render nothing.
 */
@Composable
fun ItemContent(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
    when {
        item.label != null -> ItemComposables.renderActionItem(modifier, item, engine)
        item.button != null -> ItemComposables.renderItem(modifier, item, engine)
        item.hStack != null -> ItemComposables.renderRowItem(modifier, item, engine)
        item.vStack != null -> ItemComposables.renderColumnItem(modifier, item, engine)
    }
}
