/*
 * Prepares the floating action button groups a screen declares, first under its bottom navigation
 * bar and then under its main container, and stores a view object for each in its own Compose
 * state. Both passes add every fab's custom item to the one shared fabItems map and build
 * view-state data from the screen view model. Each pass creates its view only while the target
 * state is still empty. The returned value tells the caller only whether the container pass ran.
 */
package app.screen2

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.proto.ShadowProperties
import app.ui.binding.BottomBarFabGroupView
import app.ui.binding.ContainerFabGroupView
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.CoroutineScope

class FabGroupCollector(
    private val screenViewModel: ScreenViewModel,
    private val stateVariables: Map<*, *>,
    private val fabGroupsState: MutableState<Any?>,
    private val fabItems: LinkedHashMap<Any?, Any?>,
    private val containerFabGroupsState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit? {
        val normalScreen = screenViewModel.screen.normalScreen
        if (normalScreen != null) {
            val layout = normalScreen.layout
            if (layout != null) {
                val bottomNavigationBar = layout.bottomNavigationBar
                if (bottomNavigationBar != null) {
                    val fabGroupView = bottomNavigationBar.fabGroupView
                    if (fabGroupView != null) {
                        // A fab with no custom item is prepared from an empty ZPItem, so each fab
                        // in each group gets one prepareItem call; an empty group list adds
                        // nothing.
                        for (fabGroup in fabGroupView.fabGroupList) {
                            for (fab in fabGroup.fabList) {
                                val customFab = fab.customFab ?: ZPItem()
                                screenViewModel.prepareItem(fabItems, customFab)
                            }
                        }
                        val scope = screenViewModel.viewModelScope
                        val appInstance = screenViewModel.appInstance
                        val limit = appInstance.limit
                        val outputSetter = screenViewModel.stateManager.globalMethods::setValue
                        // The cast throws a ClassCastException when the app's properties are not
                        // ShadowProperties, and by then the items above have already been
                        // prepared.
                        val dataStore = (appInstance.config().properties as ShadowProperties).dataStore
                        // Each pass gets fresh empty maps. The callbacks and value provider use
                        // variant 1 here and 2 in the container pass, while the state-variable
                        // getter, scope and state variables are shared.
                        val value97 = ViewStateGenerationData(emptyList(), LinkedHashMap(), screenViewModel::getStateVariable, scope, stateVariables, LinkedHashMap(), ScreenCallbacksLite(screenViewModel, 1), limit, outputSetter, ValueProviderLite(screenViewModel, 1), emptyList(), dataStore)
                        // The state is created once; an existing value is left as it is
                        if (fabGroupsState.value == null) {
                            fabGroupsState.value = BottomBarFabGroupView(fabGroupView, value97)
                        } else {
                            fabGroupsState.value as? BottomBarFabGroupView
                        }
                    }
                }
            }
        }
        // Runs whether or not the bottom bar pass found anything, since that pass has no early
        // return.
        val normalScreen2 = screenViewModel.screen.normalScreen
        if (normalScreen2 != null) {
            val layout = normalScreen2.layout
            if (layout != null) {
                val container = layout.container
                if (container != null) {
                    val fabGroupView = container.fabGroupView
                    if (fabGroupView != null) {
                        for (fabGroup in fabGroupView.fabGroupList) {
                            for (fab in fabGroup.fabList) {
                                val customFab2 = fab.customFab ?: ZPItem()
                                screenViewModel.prepareItem(fabItems, customFab2)
                            }
                        }
                        val scope = screenViewModel.viewModelScope
                        val appInstance = screenViewModel.appInstance
                        val limit = appInstance.limit
                        val outputSetter = screenViewModel.stateManager.globalMethods::setValue
                        val dataStore = (appInstance.config().properties as ShadowProperties).dataStore
                        val value26 = ViewStateGenerationData(emptyList(), LinkedHashMap(), screenViewModel::getStateVariable, scope, stateVariables, LinkedHashMap(), ScreenCallbacksLite(screenViewModel, 2), limit, outputSetter, ValueProviderLite(screenViewModel, 2), emptyList(), dataStore)
                        if (containerFabGroupsState.value == null) {
                            containerFabGroupsState.value = ContainerFabGroupView(fabGroupView, value26)
                        } else {
                            containerFabGroupsState.value as? ContainerFabGroupView
                        }
                        // Unit signals that the container fab group was found. Every other path
                        // falls through to null, including one where only the bottom bar group
                        // exists.
                        return Unit
                    }
                }
            }
        }
        return null
    }
}
