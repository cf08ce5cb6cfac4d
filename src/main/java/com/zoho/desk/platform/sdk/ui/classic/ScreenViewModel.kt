package com.zoho.desk.platform.sdk.ui.classic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformInputActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentBase

/**
 * What a classic screen hands to the views it builds; copied with narrower handlers for lists,
 * tabs and segments.
 */
data class ScreenViewModel(
    val appDataHolder: AppDataHolder,
    val onPrimaryAction: ((ZPAction, ZPlatformPatternData?) -> Unit)? = null,
    val onSecondaryAction: ((ZPAction, ZPlatformPatternData?) -> Unit)? = null,
    val onSelect: ((ZPAction, ZPlatformContentPatternData) -> Unit)? = null,
    val inputActionBridge: ZPlatformInputActionBridge? = null,
    val listDataBridge: ZPlatformListDataBridge? = null,
    val utilityBridge: ZPlatformUtilityBridge? = null,
    override val fragmentManager: FragmentManager? = null,
    override val lifecycle: Lifecycle? = null,
    val bundle: Bundle? = null,
    val onChange: ((ZPItem, ScreenViewModel?) -> View?)? = null,
    val onLoad: ((ZPlatformListDataBridge) -> Unit)? = null,
    val onRefresh: (() -> ZPlatformUIProtoConstants.ZPScreenType?)? = null,
    val onScroll: ((Pair<LiveData<*>, (Any?) -> Unit>) -> Unit)? = null,
    val onTabChange: ((String, Bundle?) -> Any?)? = null,
    val onPageCreated: ((String) -> Unit)? = null,
    val onMapViewCreated: ((Any?) -> Unit)? = null
) : ComponentBase(appDataHolder, fragmentManager, lifecycle)
