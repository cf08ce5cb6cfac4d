package app.screen2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import app.action.MethodEngine
import app.fab.layout.NotchedFabShape
import app.manager.FabRenderer
import app.platform.model.FabGroupDetails
import app.platform.model.ZPBottomBarFabGroupListData
import app.screen.ItemContent
import com.zoho.desk.platform.proto.ui.ZPBottomNavigationBar

/**
 * A layout's bottom navigation bar, below the screen's container (the bottomNavigationBar segment): the bar segment's item as the screen's other items
 * draw (its items' taps run their methods), and the bar's FAB groups through FabRenderer, standing on the bar's
 * top edge; they take no room of their own. A notched group's shown notched FAB cuts its notch out of the bar
 * (NotchedFabShape over the FAB's measures).
 */
@Composable
internal fun BottomNavigationBarContent(bar: ZPBottomNavigationBar, engine: MethodEngine) {
    val groupDetails = remember(bar) { bar.fabGroupView?.fabGroupList.orEmpty().associate { it.key to FabGroupDetails() } }
    val notched = groupDetails.values.firstNotNullOfOrNull { group -> group.notchedFab.value?.takeIf { !it.hideFab.value } }
    val density = LocalDensity.current
    val shape = notched?.let { NotchedFabShape(it.fabStart.value, it.fabWidth.value, it.fabHeight.value, it.fabShape.value, it.notchGap.value, density) }
    Box(Modifier.fillMaxWidth()) {
        bar.bottomNavigationSegment?.item?.let { Box(Modifier.clip(shape ?: RectangleShape)) { ItemContent(Modifier, it, engine) } }
        bar.fabGroupView?.let { view ->
            Box(Modifier.matchParentSize()) { FabRenderer.renderFabGroupList(ZPBottomBarFabGroupListData(view.fabGroupList), engine, groupDetails) }
        }
    }
}
