/*
 * Extends pattern data with a required page key plus an optional Bundle and title.
 */
package com.zoho.desk.platform.binder.core.data

import android.os.Bundle

class ZPlatformPageContentPatternData(
    uniqueId: String,
    var pageKey: String,
    var data: Bundle? = null,
    var pageTitle : String? = null
) : ZPlatformPatternData(uniqueId)
