package app.screen2

import android.os.Bundle
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.screen.ItemContent
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPScreen
import kotlinx.coroutines.CoroutineScope
import screens.ScreenListener

/**
 * The drawer's panel (ScreenContentLambda2's drawer content): in the screen's own layout direction (renderDrawerScreen flips it for a right-hand
 * drawer), a drawer sheet with the item of the drawer layout's container segment, its methods run by the
 * MethodEngine of the drawer screen's ScreenViewModel.
 */
class DrawerContentLambda(
    private val layoutDirection: LayoutDirection,
    private val app: ZPApp,
    private val screen: ZPScreen,
    private val bundle: Bundle?,
    private val primaryCallback: ScreenListener?,
    private val secondaryCallback: ScreenListener?,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val navController: NavHostController,
    private val stateVariables: LinkedHashMap<String, List<NavigationPath>>,
    private val actionHandler: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
            ModalDrawerSheet {
                val item = screen.drawerScreen?.layout?.container?.containerSegment?.item ?: return@ModalDrawerSheet
                // The drawer screen's view model, made by AppScreenContent for this screen.
                val screenViewModel: ScreenViewModel = viewModel(key = screen.screenId)
                ItemContent(Modifier, item, screenViewModel.stateManager.value)
            }
        }
    }
}
