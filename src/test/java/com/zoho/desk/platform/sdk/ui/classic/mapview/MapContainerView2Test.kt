/*
 * Binds a MapContainerView2 to a map data bridge and checks the queues its map keeps before the
 * map is ready. The provider fails to load UI data and supplies no binder, so the screen model
 * runs on a default ZPApp. bindData creates the map view, reports it through the screen model's
 * onMapViewCreated callback and fills the adapter from the bridge's items. Markers and overlays
 * are added before the map is delivered, so they stay queued. The container's map UI handler then
 * removes queued entries for one record and clears everything.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnMapUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.DetailViewModel
import com.zoho.desk.platform.sdk.ui.viewmodel.NavigationHandlerImpl
import com.zoho.desk.platform.sdk.util.ZPUIData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapContainerView2Test {
    private val context: Context = RuntimeEnvironment.getApplication()

    private val provider = object : ZPlatformDataProvider {
        override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFail: () -> Unit) = onFail()
        override fun prepareBinder(screenRId: String, screenType: ZPScreenType, module: String, arguments: Bundle?): ZPBaseBinder? = null
    }

    /** Initialises at once and hands out two records when asked for the map's items. */
    private val bridge = object : ZPlatformMapDataBridge {
        override fun getMapItems(onMapSuccess: (List<ZPlatformContentPatternData>) -> Unit) =
            onMapSuccess(listOf(ZPlatformContentPatternData("r1"), ZPlatformContentPatternData("r2")))
        override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
                                mapUIHandler: ZPlatformOnMapUIHandler, navigationHandler: ZPlatformOnNavigationHandler) = onSuccess()
        override fun onMapReady() {}
        override fun onMapAccessoryViewClicked(data: ZPlatformContentPatternData) {}
    }

    @Test
    fun boundMapQueuesUntilReadyAndTheUiHandlerRemovesAndClearsTheQueues() {
        // The callback stores whatever map view the screen model reports, so it can be compared
        // with the container's own.
        var reported: Any? = null
        val listener = ScreenViewModel(AppDataHolder("map-app", ZPApp.getDefaultInstance(), provider), onMapViewCreated = { reported = it })
        // A default ZPItem is used, so no layout properties from the definition affect the
        // container.
        val container = MapContainerView2(context, NavigationHandlerImpl(DetailViewModel()), ZPItem.getDefaultInstance(), listener)

        // The bridge calls onSuccess and onMapSuccess synchronously, so the adapter already holds
        // both records when bindData returns.
        container.bindData("rec", ZPlatformViewData("map").setMapDataBridge(bridge))

        val map = container.mapView!!
        // The view the container exposes is the same instance that was reported upward.
        assertSame(map, reported)
        // Records keep the order the bridge gave them.
        assertEquals(listOf("r1", "r2"), container.adapter!!.patterns.map { it.uniqueId })
        // The map has not been delivered, so markers and overlays wait in the queues.
        map.addMarker(MarkerOptions().snippet("r1"), "pin")
        // Both markers go into the "pin" group. Each snippet is a record id, which is how the
        // removal below picks out the r1 marker.
        map.addMarker(MarkerOptions().snippet("r2"), "pin")
        // Overlays are queued by record id.
        map.pendingOverlays["r1"] = PolylineOptions()
        map.pendingOverlays["r2"] = PolylineOptions()

        // Removing one record drops its marker from the group and its overlay, and leaves the
        // other record's entries.
        container.mapUiHandler.removeData(ZPlatformContentPatternData("r1"))
        assertEquals(listOf("r2"), map.pendingMarkerGroups["pin"]!!.map { it.snippet })
        assertEquals(setOf("r2"), map.pendingOverlays.keys)

        // clear empties the adapter and both queues. The group map ends up empty, not just holding
        // an empty "pin" list.
        container.mapUiHandler.clear()
        assertTrue(container.adapter!!.patterns.isEmpty())
        assertTrue(map.pendingMarkerGroups.isEmpty() && map.pendingOverlays.isEmpty())
    }
}
