package com.zoho.desk.platform.sdk

import android.os.Bundle
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.sdk.v2.ui.fragment.PlatformFragment

/*
* ZPHeadlessManager
* Description: 'ZPHeadlessManager' is an interface that manages headless components in the Platform Screen.
*
*/
interface ZPHeadlessManager {
    /**
     * Returns the hosting fragment. itemKey picks one item when several exist, and may be null.
     */
    fun prepareHeadless(screenId: String, segmentType: ZPSegmentType, itemKey: String? = null, arguments: Bundle? = null): PlatformFragment
    fun setResult(requestKey: String?, data: Bundle?)
}
