/*
 * Drives the map item of ItemContent against MapRendererStandIn, which each test installs first
 * and tearDown uninstalls. The tests assert on what that object records: markers, circles,
 * polylines, the info window, camera animations, map type, UI settings and the my-location flag.
 * Every test registers an AppManager under its own app id and builds a MethodEngine from hand-made
 * ZPMethod models. Some record setResult calls through a reflective LogicHandler proxy; others use
 * an AppLogicHandler tied back to the engine through a Ref. Where an outcome arrives
 * asynchronously, the test polls idle() against a ten-second deadline before asserting.
 */
package app.map

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.platform.session.AppViewModel
import app.platform.session.AppLogicHandler
import app.platform.session.PlatformSession
import app.action3.TriggerModel.TriggeredActionType
import com.zoho.desk.platform.proto.businessLogic.ZPMapViewUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPUIAction
import com.zoho.desk.platform.proto.businessLogic.ZPViewAction
import kotlin.jvm.internal.Ref
import app.screen.ItemContent
import app.ui.lazylist.LocalListItemValues
import com.google.android.gms.maps.model.LatLng
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.businessLogic.ZPMethodAction
import com.zoho.desk.platform.proto.businessLogic.ZPResult
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPCoordinate
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLabel
import com.zoho.desk.platform.proto.ui.item.ZPMapAccessories
import com.zoho.desk.platform.proto.ui.item.ZPMapCircleAdapter
import com.zoho.desk.platform.proto.ui.item.ZPMapCirclePattern
import com.zoho.desk.platform.proto.ui.item.ZPMapPolylineAdapter
import com.zoho.desk.platform.proto.ui.item.ZPMapPolylinePattern
import com.zoho.desk.platform.proto.ui.item.ZPMapMarkerAdapter
import com.zoho.desk.platform.proto.ui.item.ZPMapMarkerPattern
import com.zoho.desk.platform.proto.ui.item.ZPMapView
import kotlinx.coroutines.flow.MutableStateFlow
import maps.MapRendererStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * A map item drawn by ItemContent on the maps renderer's stand-in: one marker per record of its marker
 * data at its pattern's coordinate; a click on a marker runs its pattern's onClick method with the
 * record's values; a new list of records redraws the markers. Circles and polylines stand at their records
 * too, and a click on a circle runs its pattern's onClick method. A marker's info window draws its pattern's
 * info-window item with the record's values. A click and a long press on the map run its own actions' methods.
 * The map takes its property's type and flags; its location permission's answer runs the granted or denied method;
 * a zoom-to-my-location moves its camera only once the permission is held.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MapItemTest {

    @After
    fun tearDown() {
        // Drops the AppManager each test registers, so the next test starts from an empty
        // registry.
        AppRegistry.instances.clear()
        // Undoes the install() call at the top of each test.
        MapRendererStandIn.uninstall()
    }

    /**
     * One call advances the main looper twenty times by 10 ms, 200 ms of looper time in all, with
     * a short real sleep between rounds for work on other threads.
     */
    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(5) }

    /**
     * One place record as a JSON object with a "name" string and "lat" and "lng" doubles; the
     * patterns below read these three fields.
     */
    private fun place(name: String, lat: Double, lng: Double) = TypedValue(jsonObject = Struct(mapOf(
        "name" to TypedValue(name), "lat" to TypedValue(doubleValue = lat), "lng" to TypedValue(doubleValue = lng))))

    /**
     * A Method-scope parameter that reads a dotted path under the current record, e.g. data("lat")
     * reads "$data.lat". The backslash only escapes the dollar sign from Kotlin string templates.
     */
    private fun data(path: String) = ZPInputParam(name = "\$data", scope = ZPScope.Method, jsonDotPath = "\$data.$path")

    @Test
    fun markersStandAtTheirRecordsAndAClickRunsTheirMethod() {
        MapRendererStandIn.install()
        val results = HashMap<String, Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["map_test"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // A dynamic proxy implements LogicHandler. Each setResult call stores its second argument
        // under its first, as a string key, and every call returns null. The tests read "results"
        // to see which methods ran and with what.
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        // "picked" has one action, "r", which sets result "picked" with a single argument "place"
        // taken from its own input parameter "place". A click that passes the record's name
        // therefore shows up as {"place" to that name}.
        val picked = ZPMethod(name = "picked", firstAction = "r", inputParams = listOf(ZPInputParam(name = "place", scope = ZPScope.Method)),
            action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "picked",
                argument = listOf(ZPArgument("place", ZPInputParam(name = "place", scope = ZPScope.Method)))))))
        val engine = MethodEngine(mapOf("picked" to picked), emptyMap(), "map_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "MapScreen")
        // The marker data below reads the Screen-scope value "places", so it is held in a
        // MutableStateFlow. Assigning a new value later is what makes the markers redraw.
        engine.screenStates["places"] = MutableStateFlow(TypedValue(jsonArray = ListValue(listOf(place("Harbour", 12.5, 80.1), place("Station", 12.9, 80.4)))))
        // Each marker's position comes from its record's lat and lng. Its click calls "picked"
        // with place set to that record's name.
        val pin = ZPMapMarkerPattern(coordinate = ZPCoordinate(data("lat"), data("lng")),
            actions = ZPMapMarkerPattern.ZPMapMarkerActions(onClick = ZPAction(actionKey = "pin", methodId = "picked",
                arguments = listOf(ZPArgument("place", data("name"))))))
        val map = ZPItem(key = "map", mapView = ZPMapView(accessories = ZPMapAccessories(
            markerAdapter = ZPMapMarkerAdapter(patterns = mapOf("pin" to pin)),
            markerData = ZPInputParam(name = "places", scope = ZPScope.Screen))))
        activity.setContent { ItemContent(Modifier, map, engine) }
        idle()

        // One marker per record, in record order: Harbour at (12.5, 80.1), then Station at (12.9,
        // 80.4).
        assertEquals(listOf(LatLng(12.5, 80.1), LatLng(12.9, 80.4)), MapRendererStandIn.shownMarkers().map { it.position })

        // Clicking index 1 is clicking Station's marker, so "picked" must receive "Station".
        MapRendererStandIn.click(MapRendererStandIn.shownMarkers()[1])
        val end = System.currentTimeMillis() + 10000
        while (results["picked"] == null && System.currentTimeMillis() < end) idle()
        assertEquals(mapOf("place" to TypedValue("Station")), results["picked"])

        // a new list: the markers follow it
        engine.screenStates["places"]!!.value = TypedValue(jsonArray = ListValue(listOf(place("Airport", 13.0, 80.2))))
        idle()
        assertEquals(listOf(LatLng(13.0, 80.2)), MapRendererStandIn.shownMarkers().map { it.position })
    }

    /**
     * Same text walk as for a whole window, but it accepts null: before any info window exists,
     * the else branch gives an empty list and the polling loops keep waiting.
     */
    private fun texts(view: View?): List<String> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    @Test
    fun aMarkersInfoWindowDrawsItsPatternItemWithTheRecordsValues() {
        MapRendererStandIn.install()
        val results = HashMap<String, Any?>()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        AppRegistry.instances["map_info"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        val picked = ZPMethod(name = "picked", firstAction = "r", inputParams = listOf(ZPInputParam(name = "place", scope = ZPScope.Method)),
            action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "picked",
                argument = listOf(ZPArgument("place", ZPInputParam(name = "place", scope = ZPScope.Method)))))))
        val engine = MethodEngine(mapOf("picked" to picked), emptyMap(), "map_info", handler, emptyMap(), null, null, emptyMap(), "s1", null, "MapScreen")
        // The pattern draws a label item as its info window, reading the record's name, and routes
        // an info-window click to "picked" with that name.
        val pin = ZPMapMarkerPattern(infoWindow = ZPItem(key = "info", label = ZPLabel(text = data("name"))),
            coordinate = ZPCoordinate(data("lat"), data("lng")),
            actions = ZPMapMarkerPattern.ZPMapMarkerActions(onInfoWindowClick = ZPAction(actionKey = "info", methodId = "picked",
                arguments = listOf(ZPArgument("place", data("name"))))))
        val map = ZPItem(key = "map", mapView = ZPMapView(accessories = ZPMapAccessories(
            markerAdapter = ZPMapMarkerAdapter(patterns = mapOf("pin" to pin)),
            markerData = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf(place("Harbour", 12.5, 80.1), place("Station", 12.9, 80.4))))))))
        activity.setContent { ItemContent(Modifier, map, engine) }
        idle()

        // a tap on the second marker: the map shows its info window, the pattern's label reading that record
        MapRendererStandIn.click(MapRendererStandIn.shownMarkers()[1])
        val end = System.currentTimeMillis() + 10000
        // The info window's content is composed asynchronously after the click, so the check polls
        // until the label text arrives.
        while ("Station" !in texts(MapRendererStandIn.infoWindow) && System.currentTimeMillis() < end) idle()
        assertEquals(listOf("Station"), texts(MapRendererStandIn.infoWindow))

        // a tap on the info window runs the pattern's info-window click with the record's values
        MapRendererStandIn.clickInfoWindow()
        // This loop reuses the same deadline as the wait above, so both waits share one ten-second
        // budget.
        while (results["picked"] == null && System.currentTimeMillis() < end) idle()
        assertEquals(mapOf("place" to TypedValue("Station")), results["picked"])
        // the info window's composition ends with the activity: let its cancellation run, or later Compose tests never get a frame
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun circlesAndPolylinesStandAtTheirRecordsAndACircleClickRunsItsMethod() {
        MapRendererStandIn.install()
        val results = HashMap<String, Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["map_circles"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        val picked = ZPMethod(name = "picked", firstAction = "r", inputParams = listOf(ZPInputParam(name = "place", scope = ZPScope.Method)),
            action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = "picked",
                argument = listOf(ZPArgument("place", ZPInputParam(name = "place", scope = ZPScope.Method)))))))
        val engine = MethodEngine(mapOf("picked" to picked), emptyMap(), "map_circles", handler, emptyMap(), null, null, emptyMap(), "s1", null, "MapScreen")
        // The circle record is the Harbour place's fields plus a "radius" of 300.0, which the
        // pattern reads as the circle's radius.
        val zone = place("Harbour", 12.5, 80.1).jsonObject!!.fields + ("radius" to TypedValue(doubleValue = 300.0))
        // Wraps doubles into a JSON array of double values.
        fun numbers(vararg n: Double) = TypedValue(jsonArray = ListValue(n.map { TypedValue(doubleValue = it) }))
        // The polyline's coordinate reads two arrays. The expected points pair them by index:
        // (12.5, 80.1) and (12.9, 80.4).
        val route = TypedValue(jsonObject = Struct(mapOf("lats" to numbers(12.5, 12.9), "lngs" to numbers(80.1, 80.4))))
        // The circle is made clickable through a static true value, and its click calls "picked"
        // with the record's name.
        val ring = ZPMapCirclePattern(coordinate = ZPCoordinate(data("lat"), data("lng")), radius = data("radius"),
            isClickable = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(boolValue = true)),
            actions = ZPMapCirclePattern.ZPMapCircleActions(onClick = ZPAction(actionKey = "ring", methodId = "picked",
                arguments = listOf(ZPArgument("place", data("name"))))))
        val map = ZPItem(key = "map", mapView = ZPMapView(accessories = ZPMapAccessories(
            circleAdapter = ZPMapCircleAdapter(patterns = mapOf("ring" to ring)),
            circleData = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf(TypedValue(jsonObject = Struct(zone)))))),
            polylineAdapter = ZPMapPolylineAdapter(patterns = mapOf("line" to ZPMapPolylinePattern(coordinates = ZPCoordinate(data("lats"), data("lngs"))))),
            polylineData = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf(route)))))))
        activity.setContent { ItemContent(Modifier, map, engine) }
        idle()

        // single() fails unless exactly one circle was drawn, one per circle record.
        val circle = MapRendererStandIn.shownCircles().single()
        assertEquals(LatLng(12.5, 80.1), circle.center)
        // A zero delta demands the radius exactly as given in the record.
        assertEquals(300.0, circle.radius, 0.0)
        assertEquals(listOf(LatLng(12.5, 80.1), LatLng(12.9, 80.4)), MapRendererStandIn.shownPolylines().single().points)

        MapRendererStandIn.click(circle)
        val end = System.currentTimeMillis() + 10000
        while (results["picked"] == null && System.currentTimeMillis() < end) idle()
        // "Harbour" is the name field of the only circle record.
        assertEquals(mapOf("place" to TypedValue("Harbour")), results["picked"])
    }

    @Test
    fun aClickAndALongPressOnTheMapRunTheMapsOwnActions() {
        MapRendererStandIn.install()
        val results = HashMap<String, Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["map_own"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        // A method with one action that sets a result under its own name and passes no arguments.
        // Only the key's presence in "results" is checked.
        fun result(key: String) = ZPMethod(name = key, firstAction = "r", action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = key))))
        // associateBy keys each method by its name, giving the engine "tapped" and "held".
        val engine = MethodEngine(listOf(result("tapped"), result("held")).associateBy { it.name }, emptyMap(), "map_own", handler, emptyMap(), null, null, emptyMap(), "s1", null, "MapScreen")
        val map = ZPItem(key = "map", mapView = ZPMapView(action = ZPMapView.ZPMapViewAction(
            onMapClick = ZPAction(actionKey = "tap", methodId = "tapped"), onMapLongPress = ZPAction(actionKey = "hold", methodId = "held"))))
        activity.setContent { ItemContent(Modifier, map, engine) }
        idle()

        // The boolean picks a click (false) or a long press (true) at the given point.
        MapRendererStandIn.clickMap(LatLng(12.5, 80.1), false)
        val end = System.currentTimeMillis() + 10000
        while ("tapped" !in results && System.currentTimeMillis() < end) idle()
        // Only "tapped" may be present, so a plain click must not also run the long-press method.
        assertEquals(setOf("tapped"), results.keys)
        MapRendererStandIn.clickMap(LatLng(12.5, 80.1), true)
        // Shares the earlier deadline; after the long press both keys must be present.
        while ("held" !in results && System.currentTimeMillis() < end) idle()
        assertEquals(setOf("tapped", "held"), results.keys)
    }

    private fun static(value: TypedValue) = ZPInputParam(scope = ZPScope.Static, value_ = value)

    @Test
    fun theMapTakesItsPropertiesEachUnsetFlagOff() {
        MapRendererStandIn.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["map_props"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // A handler whose every call returns null. This test only inspects what the map records.
        val engine = MethodEngine(emptyMap(), emptyMap(), "map_props", Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler,
            emptyMap(), null, null, emptyMap(), "s1", null, "MapScreen")
        val on = static(TypedValue(boolValue = true))
        // Type 2 is passed as a plain int. Compass and zoom controls are on and scroll gestures
        // are explicitly off; zoom gestures, rotate gestures and the my-location button are left
        // unset.
        val map = ZPItem(key = "map", mapView = ZPMapView(property_ = ZPMapView.ZPMapProperty(mapType = static(TypedValue(intValue = 2)),
            isCompassEnabled = on, isZoomControlsEnabled = on, isScrollGesturesEnabled = static(TypedValue(boolValue = false)))))
        activity.setContent { ItemContent(Modifier, map, engine) }
        val end = System.currentTimeMillis() + 10000
        // The UI settings are recorded by setter name only once the map applies them, so the test
        // waits for the first entry.
        while (MapRendererStandIn.uiSettings.isEmpty() && System.currentTimeMillis() < end) idle()

        assertEquals(2, MapRendererStandIn.mapType)
        // Unset flags must read false, the same as the explicit false for scroll gestures: true,
        // true, then four false.
        assertEquals(listOf(true, true, false, false, false, false), listOf("setCompassEnabled", "setZoomControlsEnabled", "setScrollGesturesEnabled",
            "setZoomGesturesEnabled", "setRotateGesturesEnabled", "setMyLocationButtonEnabled").map { MapRendererStandIn.uiSettings[it] })
        // isMyLocationEnabled is unset, so my-location must stay off.
        assertEquals(false, MapRendererStandIn.myLocationEnabled)
    }

    @Test
    fun aMapInAListRowTakesItsTypeFromTheRow() {
        MapRendererStandIn.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["map_row"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val engine = MethodEngine(emptyMap(), emptyMap(), "map_row", Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler,
            emptyMap(), null, null, emptyMap(), "s1", null, "MapScreen")
        // Both properties read the row's record through $data, not static values.
        val map = ZPItem(key = "map", mapView = ZPMapView(property_ = ZPMapView.ZPMapProperty(mapType = data("type"), isCompassEnabled = data("compass"))))
        // The row maps "$data" to a record with type 3 and compass true.
        val row = mapOf("\$data" to TypedValue(jsonObject = Struct(mapOf("type" to TypedValue(intValue = 3), "compass" to TypedValue(boolValue = true)))))
        // LocalListItemValues supplies the row's values to the item, as a list row would; nothing
        // else in this test provides them.
        activity.setContent { CompositionLocalProvider(LocalListItemValues provides row) { ItemContent(Modifier, map, engine) } }
        val end = System.currentTimeMillis() + 10000
        while (MapRendererStandIn.uiSettings.isEmpty() && System.currentTimeMillis() < end) idle()

        // Comparing a pair checks the type and the compass flag in one assertion: 3 and true.
        assertEquals(3 to true, MapRendererStandIn.mapType to MapRendererStandIn.uiSettings["setCompassEnabled"])
    }

    /** A map with my-location on asks for the location permission; the answer runs the granted or denied method, my-location on only once granted. */
    private fun answerTheLocationPermission(granted: Boolean) {
        MapRendererStandIn.install()
        val results = HashMap<String, Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["map_permission"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, m, args ->
            if (m.name == "setResult") results[args[0] as String] = args[1]
            null
        } as LogicHandler
        fun result(key: String) = ZPMethod(name = key, firstAction = "r", action = mapOf("r" to ZPMethodAction(setResultAction = ZPResult(resultKey = key))))
        val engine = MethodEngine(listOf(result("granted"), result("denied")).associateBy { it.name }, emptyMap(), "map_permission", handler, emptyMap(), null, null, emptyMap(), "s1", null, "MapScreen")
        // My-location is requested on, with separate methods for a granted and a denied answer.
        val map = ZPItem(key = "map", mapView = ZPMapView(property_ = ZPMapView.ZPMapProperty(isMyLocationEnabled = static(TypedValue(boolValue = true))),
            action = ZPMapView.ZPMapViewAction(onPermissionGranted = ZPAction(actionKey = "g", methodId = "granted"), onPermissionDenied = ZPAction(actionKey = "d", methodId = "denied"))))
        activity.setContent { ItemContent(Modifier, map, engine) }
        val end = System.currentTimeMillis() + 10000
        // The permission request is started asynchronously after composition, so the test polls
        // until the shadow activity has recorded one.
        while (shadowOf(activity).lastRequestedPermission == null && System.currentTimeMillis() < end) idle()
        val request = shadowOf(activity).lastRequestedPermission
        // Only fine location is asked for.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        // Before any answer, the map must not have turned my-location on.
        assertEquals(false, MapRendererStandIn.myLocationEnabled)

        // Granting in the shadow application makes a later permission check see the permission
        // held; on denial it stays not held.
        if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        val method = if (granted) "granted" else "denied"
        // Waits for both effects, since the method result and the my-location change may arrive at
        // different times.
        while ((method !in results || MapRendererStandIn.myLocationEnabled != granted) && System.currentTimeMillis() < end) idle()
        // Exactly one key: only the method for the given answer ran.
        assertEquals(setOf(method), results.keys)
        assertEquals(granted, MapRendererStandIn.myLocationEnabled)
    }

    @Test
    fun aGrantedLocationPermissionRunsTheGrantedMethodAndTurnsMyLocationOn() = answerTheLocationPermission(true)

    @Test
    fun aDeniedLocationPermissionRunsTheDeniedMethodAndLeavesMyLocationOff() = answerTheLocationPermission(false)

    @Test
    fun aZoomToMyLocationActionMovesTheCameraOnlyWithTheLocationPermissionHeld() {
        MapRendererStandIn.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["map_here"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        // GPS is enabled with a last known fix at (12.5, 80.1), so a location is available once
        // the permission is held.
        shadowOf(activity.getSystemService(LocationManager::class.java)).apply {
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.5; longitude = 80.1 })
        }
        val model = AppViewModel("map_here", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "map_here"))
        // AppLogicHandler needs the engine and the engine needs the handler. The Ref is passed
        // first and filled by also() right after the engine is built.
        val ref = Ref.ObjectRef<MethodEngine?>()
        // "here" runs a zoom-to-my-location on the map keyed "map", with zoom level 15 and a 700
        // animation duration.
        val here = ZPMethod(name = "here", firstAction = "z", action = mapOf("z" to ZPMethodAction(uiAction = ZPUIAction(
            viewAction = ZPViewAction(mapViewUIAction = ZPMapViewUIAction(zoomToMyLocation = ZPMapViewUIAction.ZPZoomToMyLocation(
                mapViewKey = static(TypedValue("map")), zoomLevel = static(TypedValue(floatValue = 15f)),
                animationDuration = static(TypedValue(floatValue = 700f)))))))))
        val engine = MethodEngine(mapOf("here" to here), emptyMap(), "map_here", AppLogicHandler(model, ref), emptyMap(), null, null, emptyMap(), "s1", null, "MapScreen")
            .also { ref.element = it }
        val map = ZPItem(key = "map", mapView = ZPMapView(property_ = ZPMapView.ZPMapProperty(isMyLocationEnabled = static(TypedValue(boolValue = true)))))
        activity.setContent { ItemContent(Modifier, map, engine) }
        val end = System.currentTimeMillis() + 10000
        while (shadowOf(activity).lastRequestedPermission == null && System.currentTimeMillis() < end) idle()

        // the permission not held yet: the camera stays
        engine.executeMethod("here", hashMapOf(), TriggeredActionType.Unknown)
        idle()
        assertEquals(emptyList<Int>(), MapRendererStandIn.cameraAnimations)

        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Waiting until my-location is on makes sure the map has seen the grant before "here" runs
        // again.
        while (!MapRendererStandIn.myLocationEnabled && System.currentTimeMillis() < end) idle()
        engine.executeMethod("here", hashMapOf(), TriggeredActionType.Unknown)
        while (MapRendererStandIn.cameraAnimations.isEmpty() && System.currentTimeMillis() < end) idle()
        // The float duration 700f appears in the recorded animations as the Int 700, and only one
        // animation ran.
        assertEquals(listOf(700), MapRendererStandIn.cameraAnimations)
    }

    @Test
    fun aZoomToBoundActionAnimatesOnlyTheCameraOfTheMapItsKeyNames() {
        MapRendererStandIn.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        AppRegistry.instances["map_zoom"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val model = AppViewModel("map_zoom", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "map_zoom"))
        val ref = Ref.ObjectRef<MethodEngine?>()
        // Two fixed points, Harbour and Station, for the zoom-to-bound to fit; each point's
        // position is read from its record's lat and lng.
        val points = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf(place("Harbour", 12.5, 80.1), place("Station", 12.9, 80.4)))))
        // Builds a zoom-to-bound method named "name" that targets the map keyed "key", with a 500
        // animation duration.
        fun zoom(name: String, key: String) = ZPMethod(name = name, firstAction = "z", action = mapOf("z" to ZPMethodAction(uiAction = ZPUIAction(
            viewAction = ZPViewAction(mapViewUIAction = ZPMapViewUIAction(zoomToBound = ZPMapViewUIAction.ZPZoomToBound(
                mapViewKey = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(key)), coordinateData = points,
                coordinate = ZPCoordinate(data("lat"), data("lng")),
                animationDuration = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(floatValue = 500f)))))))))
        // "other" targets the key "elsewhere", which no composed map has; "zoom" targets "map",
        // the item composed below.
        val methods = listOf(zoom("other", "elsewhere"), zoom("zoom", "map"))
        val engine = MethodEngine(methods.associateBy { it.name }, emptyMap(), "map_zoom", AppLogicHandler(model, ref), emptyMap(), null, null, emptyMap(), "s1", null, "MapScreen")
            .also { ref.element = it }
        // A map with no accessories or properties; only its key "map" matters here.
        activity.setContent { ItemContent(Modifier, ZPItem(key = "map", mapView = ZPMapView()), engine) }
        idle()

        engine.executeMethod("other", hashMapOf(), TriggeredActionType.Unknown)
        idle()
        // The action for a key no map has must not animate the composed map's camera.
        assertEquals(emptyList<Int>(), MapRendererStandIn.cameraAnimations)
        engine.executeMethod("zoom", hashMapOf(), TriggeredActionType.Unknown)
        val end = System.currentTimeMillis() + 10000
        while (MapRendererStandIn.cameraAnimations.isEmpty() && System.currentTimeMillis() < end) idle()
        // One animation with the given duration, 500f recorded as 500.
        assertEquals(listOf(500), MapRendererStandIn.cameraAnimations)
    }

    @Test
    fun anInfoWindowActionShowsAndHidesTheInfoWindowOfTheMarkerAtItsPosition() {
        MapRendererStandIn.install()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        AppRegistry.instances["map_window"] = AppManager().also { it.initialize(activity) { _, _, _ -> } }
        val model = AppViewModel("map_window", activity.cacheDir.path, null, activity.assets, null, hashMapOf(), PlatformSession(activity, "map_window"))
        val ref = Ref.ObjectRef<MethodEngine?>()
        // Builds an info-window action on the map keyed "map" for marker index 1 that shows or
        // hides according to "show".
        fun window(name: String, show: Boolean) = ZPMethod(name = name, firstAction = "w", action = mapOf("w" to ZPMethodAction(uiAction = ZPUIAction(
            viewAction = ZPViewAction(mapViewUIAction = ZPMapViewUIAction(onMarkerInfoWindow = ZPMapViewUIAction.ZPOnInfoWindow(
                mapViewKey = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue("map")),
                markerIndex = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(intValue = 1)),
                show = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(boolValue = show)))))))))
        val methods = listOf(window("show", true), window("hide", false))
        val engine = MethodEngine(methods.associateBy { it.name }, emptyMap(), "map_window", AppLogicHandler(model, ref), emptyMap(), null, null, emptyMap(), "s1", null, "MapScreen")
            .also { ref.element = it }
        val pin = ZPMapMarkerPattern(infoWindow = ZPItem(key = "info", label = ZPLabel(text = data("name"))), coordinate = ZPCoordinate(data("lat"), data("lng")))
        val map = ZPItem(key = "map", mapView = ZPMapView(accessories = ZPMapAccessories(
            markerAdapter = ZPMapMarkerAdapter(patterns = mapOf("pin" to pin)),
            markerData = ZPInputParam(scope = ZPScope.Static, value_ = TypedValue(jsonArray = ListValue(listOf(place("Harbour", 12.5, 80.1), place("Station", 12.9, 80.4))))))))
        activity.setContent { ItemContent(Modifier, map, engine) }
        val end = System.currentTimeMillis() + 10000
        // Both markers must exist before the action can address index 1.
        while (MapRendererStandIn.shownMarkers().size < 2 && System.currentTimeMillis() < end) idle()
        val second = MapRendererStandIn.shownMarkers()[1]

        engine.executeMethod("show", hashMapOf(), TriggeredActionType.Unknown)
        while (MapRendererStandIn.infoWindowMarker == null && System.currentTimeMillis() < end) idle()
        // Index 1 is zero-based: it names the same marker object as shownMarkers()[1], the Station
        // record.
        assertEquals(second, MapRendererStandIn.infoWindowMarker)
        while ("Station" !in texts(MapRendererStandIn.infoWindow) && System.currentTimeMillis() < end) idle()
        // The shown window draws the pattern's label with Station's name.
        assertEquals(listOf("Station"), texts(MapRendererStandIn.infoWindow))

        engine.executeMethod("hide", hashMapOf(), TriggeredActionType.Unknown)
        while (MapRendererStandIn.infoWindowMarker != null && System.currentTimeMillis() < end) idle()
        // After "hide", the map must record no marker's info window as shown.
        assertEquals(null, MapRendererStandIn.infoWindowMarker)
        // the composition ends with the activity: let its cancellation run on the main thread
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
