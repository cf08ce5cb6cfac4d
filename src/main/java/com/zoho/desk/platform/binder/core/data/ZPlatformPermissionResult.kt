/*
 * Records one permission's grant outcome; the rationale flag defaults to false.
 */
package com.zoho.desk.platform.binder.core.data

data class ZPlatformPermissionResult(
    var permission: String,
    var permissionGranted: Boolean,
    var showRequestPermissionRationale: Boolean = false
)
