package com.zoho.desk.platform.binder.core

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformPermissionResult

interface ZPlatformInitialiseDataBridge {

    /**
     * Returns null unless overridden; otherwise a Boolean paired with a String and Bundle.
     */
    fun onBackPressed(): Pair<Boolean, Pair<String, Bundle>>? { return null }

    fun onCheckPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {}

    fun onRequestPermissionsResult(permissionsResult: List<ZPlatformPermissionResult>) {}
}
