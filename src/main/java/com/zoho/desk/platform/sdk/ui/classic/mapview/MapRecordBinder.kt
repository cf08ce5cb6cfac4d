/*
 * Wraps a container and a fixed id as a function that forwards each view data to bindData.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class MapRecordBinder(val mapView: MapContainerView2, val id: String): (ZPlatformViewData?) -> Unit {

    override fun invoke(binder: ZPlatformViewData?) {
        mapView.bindData(id, binder)
    }
}
