/*
 * Gives the binder for a screen from its id, type, module and arguments, or null when there is
 * none.
 */
package com.zoho.desk.platform.sdk.provider

import android.os.Bundle
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType

interface ZPBinderProvider {
    fun prepareBinder(screenRId: String, screenType: ZPScreenType, module: String, arguments: Bundle?): ZPBaseBinder?
}
