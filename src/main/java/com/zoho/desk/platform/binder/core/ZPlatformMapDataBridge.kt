package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.action.ZPlatformActionBridge
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnMapUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Defines the contract for data bridging in a map binder context.
 *
 * This interface extends multiple bridge interfaces to provide a unified API for handling
 * data-related operations, such as initialization, error handling, state restoration, and bindings for
 * various UI components.
 */
interface ZPlatformMapDataBridge :
    ZPlatformBaseDataBridge,
    ZPlatformInitialiseDataBridge,
    ZPlatformActionBridge,
    ZPlatformUtilityBridge {

    /**
     * Fetches map items and invokes the provided success callback with the list of data.
     *
     * @param onMapSuccess Callback to receive the list of map items upon success.
     */
    fun getMapItems(onMapSuccess: (List<ZPlatformContentPatternData>) -> Unit)

    /**
     * Initializes the map binder with required data and callbacks.
     *
     * @param arguments Optional bundle of arguments to initialize the map.
     * @param onSuccess Callback to invoke when initialization succeeds.
     * @param onFail Callback to invoke when initialization fails, with the failure type.
     * @param mapUIHandler Handler to manage map-specific UI callbacks.
     * @param navigationHandler Handler to manage navigation callbacks.
     */
    fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPUIStateType) -> Unit,
        mapUIHandler: ZPlatformOnMapUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    )

    /**
     * Called when the map is ready.
     */
    fun onMapReady()

    /**
     * Called when the accessory view of a map item is clicked.
     *
     * @param data The data associated with the clicked map item.
     */
    fun onMapAccessoryViewClicked(data: ZPlatformContentPatternData)
}
