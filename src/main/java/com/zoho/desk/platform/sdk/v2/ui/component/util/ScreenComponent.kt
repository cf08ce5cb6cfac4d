/*
 * Carries what a screen's components need from their host: app data, an optional screen
 * definition, a lifecycle coroutine scope and callbacks. Components fetch per-item data through
 * getViewData and send actions back through proceedDoPerform, as DateActionDispatcher does.
 * Optional hooks cover list reset, web view release, state changes, disposal, view pager access
 * and page changes. The fragment manager and lifecycle are passed up to ComponentBase.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import androidx.lifecycle.Lifecycle
import androidx.fragment.app.FragmentManager
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.data.ListViewData
import com.zoho.desk.platform.sdk.data.WebViewData
import com.zoho.desk.platform.sdk.provider.AppDataHolder

/**
 * Because this is a data class, equality and copy cover every constructor value, including the
 * function values, so two instances holding different lambda objects compare unequal.
 */
data class ScreenComponent(
    override val appDataProvider: AppDataHolder,
    val screen: ZPScreen? = null,
    val lifecycleScope: LifecycleCoroutineScope,
    val getViewData: (ZPItem) -> ComponentDataItem,
    val proceedDoPerform: (ActionBinding) -> Unit,
    val setOnPerformAction: (ActionBinding) -> Unit,
    val bundle: Bundle? = null,
    val resetCallback: (() -> ListViewData)? = null,
    val releaseCallback: (() -> WebViewData)? = null,
    override val fragmentManager: FragmentManager? = null,
    override val lifecycle: Lifecycle? = null,
    val onStateChanged: ((screen: com.zoho.desk.platform.binder.core.ZPScreen) -> Unit)? = null,
    val onDispose: (() -> Unit)? = null,
    val viewPagerProvider: (() -> ViewPager2?)? = null,
    val onPageChanged: ((String) -> Unit)? = null,
) : ComponentBase(appDataProvider, fragmentManager, lifecycle)
