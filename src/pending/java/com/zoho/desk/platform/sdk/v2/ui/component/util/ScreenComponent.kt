package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.provider.AppDataHolder

/**
 * Data class, so equals and copy include the lambdas; instances built with different callback
 * objects compare unequal even for the same screen.
 */
data class ScreenComponent(
    override val appDataProvider: AppDataHolder,
    val screen: ZPScreen? = null,
    val lifecycleScope: LifecycleCoroutineScope,
    val getViewData: (GetDataRequest) -> GetDataResponse?,
    val proceedDoPerform: (ActionBinding) -> Unit,
    val setOnPerformAction: (ZPlatformPerformAction?) -> Unit,
    val bundle: Bundle? = null,
    val resetCallback: (() -> Unit)? = null,
    val releaseCallback: (() -> Unit)? = null,
    override val fragment: androidx.fragment.app.i0_2? = null,
    override val lifecycleOwner: androidx.lifecycle.t? = null,
    val onStateChanged: ((screen: ZPlatformContentBaseScreen) -> Unit)? = null,
    val onDispose: (() -> Unit)? = null,
) : ComponentBase(appDataProvider, fragment, lifecycleOwner)
