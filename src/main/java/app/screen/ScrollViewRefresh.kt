package app.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.ui.binding.RowSource
import app.ui.lazylist.LocalListItemValues
import app.ui.lazylist.runListAction
import app.ui2.ItemComposables
import app.ui2.paddedModifier
import app.ui2.ownSizedModifier
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * A scroll view under its scroll property's pull to refresh (the refresh state its holder ScrollViewState
 * carries), drawn by [SwipeDismissItem]:
 * a full pull sets the refreshing flag and runs the refresh action's method with the view's values; when it
 * returns, [ToggleLongClickCoroutine] clears the flag. Without a pull to refresh, the scroll view alone.
 */
@Composable
fun ScrollViewRefresh(modifier: Modifier, item: ZPItem, engine: MethodEngine, holder: RowSource?) {
    val refresh = holder?.getDirectionSource()?.getScrollProperty()?.pullToRefreshState
    // a scroll view with a holder is sized by ItemContent, one without by its own size
    val modifier = holder?.size?.let { paddedModifier(modifier, it) } ?: ownSizedModifier(modifier, item, engine)
    if (refresh == null) {
        ItemComposables.renderDirectionalItem(modifier, item, engine)
        return
    }
    val values = LocalListItemValues.current
    val scope = rememberCoroutineScope()
    SwipeDismissItem({
        runListAction(refresh.onRefresh, engine, scope, values)?.join()
        ToggleLongClickCoroutine(0, false, refresh)()
    }, modifier, refresh) {
        ItemComposables.renderDirectionalItem(Modifier, item, engine)
    }
}
