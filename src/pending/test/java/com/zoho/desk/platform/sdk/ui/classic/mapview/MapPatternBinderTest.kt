package com.zoho.desk.platform.sdk.ui.classic.mapview

import android.content.Context
import android.os.Bundle
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.binder.core.ZPlatformMapDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnMapUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.mapview.adapter.MapPatternBinder
import com.zoho.desk.platform.sdk.util.ZPUIData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapPatternBinderTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private val provider = object : ZPlatformDataProvider {
        override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFail: () -> Unit) = onFail()
        override fun prepareBinder(screenRId: String, screenType: ZPScreenType, module: String, arguments: Bundle?): ZPBaseBinder? = null
    }

    private val bridge = object : ZPlatformMapDataBridge {
        override fun getMapItems(onMapSuccess: (List<ZPlatformContentPatternData>) -> Unit) = onMapSuccess(emptyList())
        override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
                                mapUIHandler: ZPlatformOnMapUIHandler, navigationHandler: ZPlatformOnNavigationHandler) = onSuccess()
        override fun onMapReady() {}
        override fun onMapAccessoryViewClicked(data: ZPlatformContentPatternData) {}
    }

    @Test
    fun unbindingBeforeTheMapIsReadyDropsOnlyThatRecordsQueuedMarkerAndOverlay() {
        // No map has been delivered yet, so markers and overlays wait in the queues.
        val map = MapContainerView(context)
        map.addMarker(MarkerOptions().snippet("r1"), "pin")
        map.addMarker(MarkerOptions().snippet("r2"), "pin")
        map.pendingOverlays["r1"] = PolylineOptions()
        map.pendingOverlays["r2"] = PolylineOptions()
        val binder = MapPatternBinder(map, ZPItem.getDefaultInstance(), bridge,
            ScreenViewModel(AppDataHolder("map-app", ZPApp.getDefaultInstance(), provider)))
        val pattern = ZPlatformContentPatternData("r1")
        binder.patterns.add(pattern)

        binder.unbindPattern(pattern)

        assertTrue(binder.patterns.isEmpty())
        assertEquals(listOf("r2"), map.pendingMarkerGroups["pin"]!!.map { it.snippet })
        assertEquals(setOf("r2"), map.pendingOverlays.keys)
    }
}
