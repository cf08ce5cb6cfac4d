package app.screen2

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.manager.FabRenderer
import app.map.BottomBarScreenContent
import app.navigation.bundleToTypedValues
import app.platform.model.ZPContainerFabGroupListData
import app.platform.session.AppViewModel
import app.render2.renderDrawerScreen
import app.screen.ItemContent
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPScreenAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One screen of the app (the composable AppContentLambda restarts): the item of its layout's
 * container segment, with the screen's methods run by the MethodEngine of its ScreenViewModel; a drawer
 * screen is drawn by renderDrawerScreen (its back, with the drawer closed, goes to onBack).
 * A screen id that matches nothing, or a screen with no normal layout, drawer or bottom bar, draws nothing.
 */
@Composable
internal fun AppScreenContent(
    app: ZPApp,
    screenId: String,
    bundle: Bundle?,
    state: MutableSharedFlow<Any?>,
    tag: String,
    viewModel: AppViewModel,
    onBack: (Any?) -> Unit = {}
) {
    val screen = remember(app, screenId) { app.screens.firstOrNull { it.screenId == screenId } } ?: return
    if (screen.bottomBarScreen != null) {
        // A bottom-bar screen: its bar and its tabs' screens.
        BottomBarScreenContent(app, app.navigationGraph?.paths.orEmpty(), null, screen, {}, {}, null, bundle, state, null, null, viewModel)
        return
    }
    // the screen's arguments (a destination's, a pager page's $data and $index) are its screen values; each
    // page (tag) has its own, a drawer screen the one its drawer content looks up by screen id
    val screenViewModel: ScreenViewModel = viewModel(key = if (screen.drawerScreen != null) screenId else screenId + tag) {
        ScreenViewModel(app, screenId, viewModel).also { model ->
            bundle?.bundleToTypedValues()?.forEach { (name, value) -> model.stateManager.value.screenStates.getOrPut(name) { MutableStateFlow(null) }.value = value }
        }
    }
    if (screen.drawerScreen != null) {
        renderDrawerScreen(app, screen, app.navigationGraph?.paths.orEmpty(), null, {}, bundle, null, null, onBack)
        return
    }
    val normalScreen = screen.normalScreen ?: return
    val item = normalScreen.layout?.container?.containerSegment?.item ?: return
    val engine = screenViewModel.stateManager.value
    val topBar = normalScreen.layout?.topNavigationBar
    // The screen's screenConfiguration applied to the window: edge to edge, or its content inside the safe-drawing insets.
    val barsModifier = screenBarsModifier(rememberScreenBarData(normalScreen.screenConfiguration, item, engine, viewModel.themeModeState.value))
    Surface(Modifier.fillMaxSize()) {
        // The top navigation bar, then the container below it.
        Column(barsModifier) {
            if (topBar != null) TopBarContent(topBar, engine)
            Box(Modifier.weight(1f), propagateMinConstraints = true) {
                ItemContent(Modifier, item, engine)
                // The container's FAB groups, over its item.
                normalScreen.layout?.container?.fabGroupView?.let { FabRenderer.renderFabGroupList(ZPContainerFabGroupListData(it.fabGroupList), engine) }
            }
            // The layout's bottom navigation bar below it: its segment and its FAB groups.
            normalScreen.layout?.bottomNavigationBar?.let { BottomNavigationBarContent(it, engine) }
        }
        // The layout's bottom sheets and alert dialogs, as the engine's actions show them.
        normalScreen.layout?.let { SheetsAndDialogs(it, screenViewModel, viewModel) }
        // The system pickers the engine's actions open, and the screen's locale-change action.
        SystemPickerHost(screenViewModel, viewModel)
        ToastHost(screenViewModel)
        normalScreen.layout?.let { SnackBarHost(it, screenViewModel) }
        NotificationPermissionHost(viewModel)
        normalScreen.actions.firstOrNull { it.actionType == ZPScreenAction.ZPScreenActionType.onLocaleChanged }?.let { LocaleChangeEffect(screenViewModel, it) }
    }
}
