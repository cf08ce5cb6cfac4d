/*
 * Mutable data class holding the inputs of a native action; every field is optional, isActionView
 * defaults to false and the callback defaults to a no-op.
 */
package com.zoho.desk.platform.binder.core.data

import android.net.Uri

data class ZPlatformIntentData(
    var nativeActionPackageName: String? = null,
    var nativeActionText: String? = null,
    var  nativeActionName: String? = null,
    var  nativeActionFileType: String? = null,
    var  nativeActionFileURI: Uri? = null,
    var  isActionView: Boolean = false,
    var onPackageNonFoundCallback: () -> Unit = {},
    var nativeActionLanguage: String? = null
)
