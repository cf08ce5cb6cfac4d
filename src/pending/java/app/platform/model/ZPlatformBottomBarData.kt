/*
 * Gathers the inputs for a ZPBottomBarView: view models, a value provider, a data pool, the app,
 * an optional key, arguments and a view-action flow.
 */
package app.platform.model

import android.os.Bundle
import app.data.DataPool
import app.platform.actions.ValueProvider
import app.screen2.ScreenViewModel
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPBottomBarView
import kotlinx.coroutines.flow.SharedFlow

data class ZPlatformBottomBarData(
    val key: String? = null,
    val bottomBar: ZPBottomBarView,
    val binder: ScreenViewModel,
    val actionBridge: ScreenViewModel,
    val getValue: ValueProvider,
    val dataPool: DataPool,
    val arguments: Bundle? = null,
    val app: ZPApp,
    val viewAction: SharedFlow<*>?
) {
    /**
     * Because it is declared in the body, equals, hashCode and copy ignore it, and every instance,
     * including copies, builds a new BaseListBinder(0).
     */
    val dataState = BaseListBinder(0)

}
