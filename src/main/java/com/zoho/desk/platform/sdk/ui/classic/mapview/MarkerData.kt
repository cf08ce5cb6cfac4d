/*
 * Marker tag payload; markerPattern receives the adapter index given to addMarker.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class MarkerData(val markerPattern: String) {

    var infoWindowData: ZPlatformContentPatternData? = null

}
