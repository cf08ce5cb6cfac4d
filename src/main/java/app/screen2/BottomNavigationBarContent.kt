package app.screen2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.manager.FabRenderer
import app.platform.model.ZPBottomBarFabGroupListData
import app.screen.ItemContent
import com.zoho.desk.platform.proto.ui.ZPBottomNavigationBar

/**
 * A layout's bottom navigation bar, below the screen's container (written: the first commit renders it as the
 * bottomNavigationBar segment, and its drawer stands nowhere): the bar segment's item as the screen's other items
 * draw (its items' taps run their methods), and the bar's FAB groups through FabRenderer, standing on the bar's
 * top edge; they take no room of their own.
 */
@Composable
internal fun BottomNavigationBarContent(bar: ZPBottomNavigationBar, engine: MethodEngine) {
    Box(Modifier.fillMaxWidth()) {
        bar.bottomNavigationSegment?.item?.let { ItemContent(Modifier, it, engine) }
        bar.fabGroupView?.let { view ->
            Box(Modifier.matchParentSize()) { FabRenderer.renderFabGroupList(ZPBottomBarFabGroupListData(view.fabGroupList), engine) }
        }
    }
}
