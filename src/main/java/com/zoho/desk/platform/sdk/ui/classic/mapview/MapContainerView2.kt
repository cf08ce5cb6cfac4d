/*
 * Hosts a map inside a vertical LinearLayout and rebuilds it each time record data is bound.
 * bindData takes the map data bridge from the view data and passes it a callback. When that
 * callback runs, it replaces any child views with a fresh MapContainerView, sets up a
 * MapPatternBinder as the adapter, runs the map through its lifecycle and then binds the map
 * items. The UI handler, info-window factory and event listener are created once per container and
 * reused for every map it builds. Because of this, the handler finds the current map through
 * mapView and adapter each time it is called.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.content.Context
import android.widget.LinearLayout
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyAccessibility
import com.zoho.desk.platform.sdk.ui.classic.createLayoutParamsForView
import com.zoho.desk.platform.sdk.ui.classic.createMarginParams
import com.zoho.desk.platform.sdk.ui.classic.mapview.adapter.MapPatternBinder
import com.zoho.desk.platform.sdk.ui.viewmodel.NavigationHandlerImpl

class MapContainerView2(
    context: Context, private val navigationHandler: NavigationHandlerImpl,
    private val item: ZPlatformUIProto.ZPItem,
    private val componentListener: ScreenViewModel
) : LinearLayout(context), MapComponent {

    /**
     * Assigned only inside the bridge's initialize callback, and only while mapDataBridge is
     * non-null, so adapter calls made before that do nothing.
     */
    override var adapter: MapPatternBinder? = null
    val mapUiHandler = MapViewUiHandler(this)
    val infoWindowAdapter = InfoWindowViewFactory(this)
    val mapListener = MapEventListenerImpl(this)
    var mapDataBridge: ZPlatformMapDataBridge? = null
    var mapView: MapContainerView? = null

    init {
        layoutParams = createMarginParams(item.itemSizeAttribute)
        orientation = VERTICAL
    }

    fun bindData(recordId: String, data: ZPlatformViewData?){
        // A null data or map value leaves the bridge null, so no map is built, but accessibility
        // below is still applied.
        mapDataBridge = data?.mapDataValue?.mapDataBridge
        mapDataBridge?.initialize(null, {
            val items = data?.mapDataValue?.data
            // Removes the map left by an earlier bind so that only one map is ever attached.
            removeAllViews()
            val map = MapContainerView(context)
            map.layoutParams = map.createLayoutParamsForView(item.itemSizeAttribute, map)
            map.mapListener = mapListener
            mapView = map
            mapDataBridge?.let { adapter = MapPatternBinder(map, item, it,componentListener.copy()) }
            mapView?.let {
                // Lifecycle calls run in create, start, resume order before the map is handed to
                // the screen listener and added as a child.
                it.onCreate(null)
                it.onStart()
                it.onResume()
                componentListener.onMapViewCreated?.invoke(it)
                it.setInfoWindowAdapter(infoWindowAdapter)
            }
            addView(mapView)
            // Items supplied inline are bound one by one; otherwise the bridge is asked for them
            // through a MapDataCallback built on this container.
            if (items != null) {
                for (item in items) {
                    adapter?.bindPattern(item)
                }
            } else {
                mapDataBridge?.getMapItems(MapDataCallback(this))
            }
        }, { resetState() }, mapUiHandler, navigationHandler)
        applyAccessibility(data?.accessibilityValue, ZPlatformSDK.getConfiguration(componentListener.appDataHolder.appId).accessibility, false)
    }

    companion object {
        private fun resetState(){
        }
    }
}
