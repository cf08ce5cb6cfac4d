/*
 * Gathers what a ZPLayout screen needs: view models, a data pool, the app, arguments, a
 * view-action flow, a FAB manager and container and FAB group state. statusBarData is typed
 * ActionFactory, so an EdgeToEdge or SafeDrawing value from this package can be passed, and it may
 * be null.
 */
package app.platform.model

import android.os.Bundle
import app.data.DataPool
import app.factory.ActionFactory
import app.ui.binding.BottomBarFabGroupView
import app.ui.binding.ContributorsFetchSuccessCallback
import app.screen2.ScreenViewModel
import com.zoho.desk.asap.localdata.CallbackDispatcher
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.ui.ZPLayout
import kotlinx.coroutines.flow.SharedFlow

data class ZPlatformScreenData(
    val key: String?,
    val layout: ZPLayout,
    val binder: ScreenViewModel,
    val actionBridge: ScreenViewModel,
    val dataPool: DataPool,
    val arguments: Bundle?,
    val app: ZPApp,
    val viewAction: SharedFlow<*>?,
    val fabViewManager: CallbackDispatcher,
    val statusBarData: ActionFactory?,
    val sContainerState: Map<*, *>,
    val bottomBarContainerFabGroupState: BottomBarFabGroupView?,
    val containerFabGroupViewState: ContributorsFetchSuccessCallback?
) {
    /**
     * Sits outside equals, hashCode and copy, and each instance, including copies, gets its own
     * BaseListBinder(0).
     */
    val dataState = BaseListBinder(0)
}
