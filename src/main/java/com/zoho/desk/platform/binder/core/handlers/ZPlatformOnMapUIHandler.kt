/*
 * Provides UI calls for a map: clearing it, moving the camera, fitting bounds, showing a marker's
 * info window, enabling location, and adding or removing records.
 */
package com.zoho.desk.platform.binder.core.handlers

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData.Coordinate.CoordinateBuilder

public interface ZPlatformOnMapUIHandler : ZPlatformOnUIHandler {
    public fun clear()
    public fun moveTo(latitude: Double, longitude: Double, zoom: Float)
    /**
     * The builder runs with a CoordinateBuilder receiver and an index, so callers describe
     * coordinatesCount points one index at a time.
     */
    public fun zoomToBound(padding: Int, animate: Boolean, coordinatesCount: Int, builder: CoordinateBuilder.(index: Int) -> Unit)
    public fun showInfoWindow(markerId: String, data: ZPlatformContentPatternData)
    public fun enableLocation()
    public fun addData(data: ZPlatformContentPatternData)
    public fun addData(data: List<ZPlatformContentPatternData>)
    public fun removeData(data: ZPlatformContentPatternData)
    public fun removeData(data: List<ZPlatformContentPatternData>)
}
