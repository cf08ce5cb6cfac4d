/*
 * Extends pattern data with a mutable payload and an optional section label.
 */
package com.zoho.desk.platform.binder.core.data

open class ZPlatformContentPatternData(
    uniqueId: String,
    var data: Any? = null,
    patternKey: String? = null,
    var section: String? = null
) : ZPlatformPatternData(uniqueId, patternKey)
