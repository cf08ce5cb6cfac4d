package app.screen2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.MethodEngine
import app.screen.ItemContent
import com.zoho.desk.platform.proto.ui.ZPTopNavigationBar

/**
 * A screen's top navigation bar, above its content (ItemContentLambda's mode 1 lays the content
 * out below it): the bar segment's item
 * as the screen's other items draw; a native bar as a material3 top app bar, its title item, its left bar
 * button as the navigation icon and its right bar buttons as the actions.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopBarContent(bar: ZPTopNavigationBar, engine: MethodEngine) {
    val item = bar.topNavigationSegment?.item
    val native = bar.nativeTopNavigationSegment
    if (item != null) {
        ItemContent(Modifier, item, engine)
    } else if (native != null) {
        TopAppBar(
            title = { native.title?.let { ItemContent(Modifier, it, engine) } },
            navigationIcon = { native.leftBarButton?.let { ItemContent(Modifier, it, engine) } },
            actions = { native.rightBarButtons.forEach { ItemContent(Modifier, it, engine) } }
        )
    }
}
