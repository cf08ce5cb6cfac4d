/*
 * Detail binder for the portal home screen. On initialize it reports success at once and, on a
 * first creation with attributes, navigates onward to the screen named by "asapScreenKey", passing
 * the same attributes along. It also sets the drawer lock from the side-menu setting.
 * resumingFromBackStack is shared state: resumeFromBackStack sets it so that later initializations
 * skip that forward navigation, and sends a resume flag to three result keys. onResultData relays
 * only "ticketsWidgetRefresh" results.
 */
package com.zoho.desk.asap.common.databinders

import android.content.Context
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class PortalDetailsHomeBinder(context: Context) : ZDPortalDetailsBinder(context) {

    @JvmField
    var resumingFromBackStack = false

    override fun initialize(
        attributes: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        detailUIHandler: ZPlatformOnDetailUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(attributes, onSuccess, onFail, detailUIHandler, navigationHandler)
        // Success is reported before any forward navigation starts.
        onSuccess()
        val uiHandler = this.uiHandler
        // A non-null saved state means the screen is being recreated, and then no forward
        // navigation happens.
        if(uiHandler?.getSavedInstanceState() == null && attributes != null) {
            // Once resumeFromBackStack has set the flag, this branch is skipped on later
            // initializations.
            if(!resumingFromBackStack) {
                resumingFromBackStack = false
                // If the key is missing, nothing is navigated.
                attributes.getString("asapScreenKey")?.let {
                    val navData = ZPlatformNavigationData.invoke()
                        .setNavigationKey(it)
                        .passOn()
                        .passData(attributes)
                        .build()
                    navigationHandler.startNavigation(navData)
                }
            }
        }
        // The drawer can be opened only when the side menu is enabled. Otherwise it is kept
        // closed.
        this.uiHandler?.setDrawerLockMode(if (deskCommonUtil.isSideMenuEnabled()) {
            DrawerLayout.LOCK_MODE_UNLOCKED
        } else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * No header data is supplied, and neither callback is invoked.
     */
    override fun getZPlatformHeaderData(
        onHeaderSuccess: (ZPlatformContentPatternData) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit
    ) {
    }

    override fun onResultData(requestKey: String, bundle: Bundle?) {
        super.onResultData(requestKey, bundle)
        // Only a non-null "ticketsWidgetRefresh" result is passed up under the same key. Other
        // keys go only to super.
        if(requestKey == "ticketsWidgetRefresh" && bundle != null) {
            navHandler?.setResult(requestKey, bundle)
        }
    }

    override fun resumeFromBackStack() {
        // The flag is set before the super call.
        resumingFromBackStack = true
        super.resumeFromBackStack()
        // Each of the three keys gets its own bundle holding resumeFromBackStack = true. Nothing
        // is sent while navHandler is null.
        navHandler?.let {
            val bundle = Bundle().apply {
                putBoolean("resumeFromBackStack", true)
            }
            it.setResult("resumeFromBackStackLayout", bundle)
        }
        navHandler?.let {
            val bundle = Bundle().apply {
                putBoolean("resumeFromBackStack", true)
            }
            it.setResult("resumeFromBackStackDepartment", bundle)
        }
        navHandler?.let {
            val bundle = Bundle().apply {
                putBoolean("resumeFromBackStack", true)
            }
            it.setResult("regKeySubCategories", bundle)
        }
    }
}
