package platform

import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import app.action.MethodEngine
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The bar of a bottom-bar screen (BottomBarScreenContent's bottomBar slot): one item per bar item the screen defines, its title resolved
 * on the bar screen's engine, hidden when its visibility resolves false and disabled when isEnabled
 * does. The item of the tab being shown is selected; a tap opens its tab's graph, keeping each tab's
 * back stack. The bar's measured height goes to barHeight.
 */
@Composable
internal fun BottomBarLambda(
    density: Density,
    barHeight: MutableState<Dp>,
    bottomInset: Dp,
    currentGraph: String?,
    app: ZPApp,
    screen: ZPScreen,
    screenListener: MutableSharedFlow<Any?>?,
    parentListener: MutableSharedFlow<Any?>?,
    bundle: Bundle?,
    navController: NavHostController,
    graphs: Map<String, List<NavigationPath>>,
    engine: MethodEngine
) {
    val bar = screen.bottomBarScreen?.bottomBar ?: return
    fun value(param: ZPInputParam?) = param?.let { engine.resolveParamValue(it, emptyMap()) }
    val labelOnlyOnSelected = value(bar.property_?.showLabelOnlyOnSelected)?.boolValue == true
    NavigationBar(
        modifier = Modifier.onSizeChanged { barHeight.value = with(density) { it.height.toDp() } },
        windowInsets = WindowInsets(bottom = bottomInset)
    ) {
        for (item in bar.items) {
            if (value(item.visibility)?.boolValue == false) continue
            val tab = item.navigationId
            NavigationBarItem(
                selected = tab != null && tab == currentGraph,
                onClick = {
                    val graph = tab + "_graph"
                    if (tab != null && graphs.containsKey(graph)) {
                        navController.navigate(graph) {
                            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                },
                icon = {},
                enabled = value(item.isEnabled)?.boolValue != false,
                label = { Text(value(item.title)?.stringValue.orEmpty()) },
                alwaysShowLabel = !labelOnlyOnSelected
            )
        }
    }
}
