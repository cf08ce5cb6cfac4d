/*
 * Turns raw UI definition data, given as either a byte array or an input stream, into a parsed
 * proto app and installs it on the SDK. It replaces sdk.appDataProvider with a new AppDataHolder
 * for the SDK's app id. It then copies the SDK's fragment manager, container view id and fragment
 * manager provider into that holder, and only after that marks initialization SUCCESS.
 */
package com.zoho.desk.platform.sdk

import com.zoho.desk.platform.proto.ZPlatformProtoUtil
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.util.ZPUIData

class UiDataInitializer(
    private val sdk: ZPlatformSDK,
    private val dataProvider: ZPlatformDataProvider
) : (ZPUIData) -> Unit {
    override fun invoke(data: ZPUIData) {
        val app = when (data) {
            is ZPUIData.ByteArray -> {
                ZPlatformProtoUtil.parseProtoBufInputStream(data.data)
            }
            is ZPUIData.InputStream -> {
                ZPlatformProtoUtil.parseProtoBufInputStream(data.data)
            }
        }
        val appId = sdk.appId

        // The holder must be assigned first, because the safe-call writes below target this new
        // instance.
        sdk.appDataProvider = AppDataHolder(appId, app, dataProvider)
        sdk.appDataProvider?.fragmentManager = sdk.fragmentManager
        sdk.appDataProvider?.cachedVersion = sdk.containerViewId
        sdk.appDataProvider?.fragmentManagerProvider = sdk.getFragmentManager
        sdk.initializeStatus = OperationStatus.SUCCESS
    }
}
