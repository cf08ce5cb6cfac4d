package app.map

import android.Manifest
import android.content.ComponentCallbacks
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composition
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.platform.session.AppLogicHandler
import app.ui.lazylist.LocalListItemValues
import app.ui.lazylist.paramValue
import app.screen.ItemContent
import app.viewaction.OnInfoWindow
import app.viewaction.ZoomToBound
import app.viewaction.ZoomToMyLocation
import app.action.LocationManagerHelper
import app.action.ZPSystem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.filterIsInstance
import app.ui2.observed
import app.ui2.ownSizedModifier
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPMapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * A map item: play-services-maps' MapView following the screen's lifecycle, its UI
 * settings from the item's map property, and one marker per record of its marker data, drawn by a
 * composition over MarkerListAdapter. A marker stands at its pattern's coordinate (resolved with the
 * record as $data and its index as $index); its click, info-window and drag actions run their methods, and
 * its pattern's info-window item is drawn with the record's values when the map shows its info window.
 * Circles and polylines are drawn from the map's circle and polyline data the same way (MapOverlays.kt).
 * The engine's zoom-to-bound action for the item's key animates its camera to the bounds of its points;
 * its info-window action shows or hides the info window of the marker at its position. The map's own
 * click, long-press, loaded and my-location actions run their methods with the list row's values. Its
 * type and my-location follow the map property; with my-location on and the location permission not held
 * it asks for it (the answer runs the map's granted or denied method and is kept), and my-location stands on only once held.
 */
@Composable
fun MapViewContent(modifier: Modifier, item: ZPItem, engine: MethodEngine) {
    val zpMap = item.mapView ?: return
    val context = LocalContext.current
    val mapView = remember(item) { MapView(context, GoogleMapOptions()) }
    // drawn without a holder: its own size, then its padding
    key(mapView) { AndroidView({ mapView }, ownSizedModifier(modifier, item, engine)) }
    MapLifecycleEffect(mapView)
    val property = zpMap.property_
    val rowValues = LocalListItemValues.current
    // its properties resolve with the list row's values, as other items' do
    fun flag(param: ZPInputParam?) = param?.let { engine.resolveParamValue(it, rowValues)?.boolValue } ?: false
    // each gesture and control flag false when unset; the toolbar and scrolling during rotate or zoom keep their defaults
    val settings = MapUiSettings(flag(property?.isCompassEnabled), false, flag(property?.isMyLocationControlsEnabled),
        flag(property?.isRotateGesturesEnabled), flag(property?.isScrollGesturesEnabled), false,
        flag(property?.isZoomControlsEnabled), flag(property?.isZoomGesturesEnabled), 4 or 64)
    val records = paramValue(zpMap.accessories?.markerData, null, engine).observed()?.jsonArray?.values.orEmpty()
    val currentRecords = rememberUpdatedState(records)
    val circles = rememberUpdatedState(paramValue(zpMap.accessories?.circleData, null, engine).observed()?.jsonArray?.values.orEmpty())
    val polylines = rememberUpdatedState(paramValue(zpMap.accessories?.polylineData, null, engine).observed()?.jsonArray?.values.orEmpty())
    val currentSettings = rememberUpdatedState(settings)
    val parent = rememberCompositionContext()
    val cameraState = remember(item) { NodeFactory() }
    val applier = remember(item) { mutableStateOf<MarkerListAdapter?>(null) }
    // the map type (0 when unset) and my-location, which stands on only while the location permission is held
    val mapType = rememberUpdatedState(property?.mapType?.let { engine.resolveParamValue(it, rowValues)?.intValue } ?: 0)
    val myLocation = flag(property?.isMyLocationEnabled)
    val permissionScope = rememberCoroutineScope()
    val locationPermission = remember { mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) }
    // the permission's answer runs the map's granted or denied method, then the state holds it
    val permissionLauncher = rememberLauncherForActivityResult(remember { ActivityResultContracts.RequestPermission() }) { granted ->
        (if (granted) zpMap.action?.onPermissionGranted else zpMap.action?.onPermissionDenied)?.let { runAction(it, rowValues, engine, permissionScope) }
        locationPermission.value = granted
    }
    // asked when my-location is on and the permission isn't held
    LaunchedEffect(myLocation) {
        if (myLocation && !locationPermission.value) permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }
    val currentMyLocation = rememberUpdatedState(myLocation)
    LaunchedEffect(mapView) {
        val map = suspendCoroutine<GoogleMap> { mapView.getMapAsync(MapReadyCallback(it)) }
        // the map's own actions, each listener set only when its action is: their methods run with the list row's values
        zpMap.action?.let { actions ->
            val runMethod = { action: ZPAction -> runAction(action, rowValues, engine, this) }
            actions.onMapClick?.let { action -> map.setOnMapClickListener { runMethod(action) } }
            actions.onMapLongPress?.let { action -> map.setOnMapLongClickListener { runMethod(action) } }
            actions.onMapLoaded?.let { action -> map.setOnMapLoadedCallback { runMethod(action) } }
            actions.onMyLocationClick?.let { action -> map.setOnMyLocationClickListener { runMethod(action) } }
            // false: the map still centres on the location
            actions.onMyLocationButtonClick?.let { action -> map.setOnMyLocationButtonClickListener { runMethod(action); false } }
        }
        val adapter = MarkerListAdapter(map, mapView)
        val composition = Composition(adapter, parent)
        cameraState.map = map
        applier.value = adapter
        try {
            composition.setContent {
                MapSettingsEffect(map, currentSettings.value)
                MapPropertiesEffect(map, mapType.value, currentMyLocation.value && locationPermission.value)
                currentRecords.value.forEachIndexed { index, record -> key(index) { MapMarker(map, zpMap, record, index, engine) } }
                DrawCircles(map, zpMap, circles.value, engine)
                DrawPolylines(map, zpMap, polylines.value, engine)
            }
            awaitCancellation()
        } finally {
            applier.value = null
            cameraState.map = null
            composition.dispose()
        }
    }
    LaunchedEffect(cameraState) {
        val actions = (engine.logicHandler as? AppLogicHandler)?.viewActions ?: return@LaunchedEffect
        actions.filterIsInstance<ZoomToBound>().collect { zoom ->
            if (zoom.mapViewKey != item.key) return@collect
            val points = zoom.coordinates.mapNotNull { point ->
                val (lat, lng) = point as? Pair<*, *> ?: return@mapNotNull null
                if (lat is Double && lng is Double) LatLng(lat, lng) else null
            }
            if (points.isEmpty()) return@collect
            val bounds = LatLngBounds.builder().apply { points.forEach { include(it) } }.build()
            // an unset or zero duration: the map's own
            val duration = zoom.animationDuration?.takeIf { it > 0f }?.toInt() ?: Int.MAX_VALUE
            cameraState.animate(CameraUpdateFactory.newLatLngBounds(bounds, (zoom.padding ?: 0f).toInt()), duration)
        }
    }
    LaunchedEffect(locationPermission) {
        // the engine's zoom-to-my-location action for the item's key: with the permission held, the camera moves to the
        // device's last fix at the zoom given
        val actions = (engine.logicHandler as? AppLogicHandler)?.viewActions ?: return@LaunchedEffect
        actions.filterIsInstance<ZoomToMyLocation>().collect { zoom ->
            if (zoom.mapViewKey != item.key || !locationPermission.value) return@collect
            val location = LocationManagerHelper.getCurrentLocation(ZPSystem(context)) ?: return@collect
            val target = LatLng(location.latitude, location.longitude)
            val update = zoom.zoomLevel?.let { CameraUpdateFactory.newLatLngZoom(target, it) } ?: CameraUpdateFactory.newLatLng(target)
            cameraState.animate(update, zoom.animationDuration?.takeIf { it > 0f }?.toInt() ?: Int.MAX_VALUE)
        }
    }
    LaunchedEffect(applier) {
        // the engine's info-window action for the item's key: the marker at its position shows or hides its info window
        val actions = (engine.logicHandler as? AppLogicHandler)?.viewActions ?: return@LaunchedEffect
        actions.filterIsInstance<OnInfoWindow>().collect { action ->
            if (action.mapViewKey != item.key) return@collect
            val node = applier.value?.nodes?.filterIsInstance<MarkerNode>()?.getOrNull(action.position) ?: return@collect
            if (action.show) node.marker.showInfoWindow() else node.marker.hideInfoWindow()
        }
    }
}

/** The map's UI settings, set again when they change. */
@Composable
private fun MapSettingsEffect(map: GoogleMap, settings: MapUiSettings) {
    LaunchedEffect(map, settings) {
        map.uiSettings.apply {
            isCompassEnabled = settings.compassEnabled
            isIndoorLevelPickerEnabled = settings.indoorLevelPickerEnabled
            isMapToolbarEnabled = settings.mapToolbarEnabled
            isMyLocationButtonEnabled = settings.myLocationButtonEnabled
            isRotateGesturesEnabled = settings.rotationGesturesEnabled
            isScrollGesturesEnabled = settings.scrollGesturesEnabled
            isScrollGesturesEnabledDuringRotateOrZoom = settings.scrollGesturesEnabledDuringRotateOrZoom
            isTiltGesturesEnabled = settings.tiltGesturesEnabled
            isZoomControlsEnabled = settings.zoomControlsEnabled
            isZoomGesturesEnabled = settings.zoomGesturesEnabled
        }
    }
}

/**
 * The map's type and my-location layer, set again when they change. The type is GoogleMap's; 0 (none,
 * what an unset type resolves to) keeps the map's normal type, so a map without the property still shows one.
 */
@Composable
private fun MapPropertiesEffect(map: GoogleMap, mapType: Int, myLocationEnabled: Boolean) {
    LaunchedEffect(map, mapType, myLocationEnabled) {
        map.mapType = if (mapType == GoogleMap.MAP_TYPE_NONE) GoogleMap.MAP_TYPE_NORMAL else mapType
        map.isMyLocationEnabled = myLocationEnabled
    }
}

/** One record's marker, in the pattern the adapter's view-type method names (else its first pattern). */
@Composable
private fun MapMarker(map: GoogleMap, zpMap: ZPMapView, record: TypedValue, index: Int, engine: MethodEngine) {
    val adapter = zpMap.accessories?.markerAdapter ?: return
    val values = remember(record, index) { mapOf<String, TypedValue?>("\$data" to record, "\$index" to TypedValue(intValue = index)) }
    val pattern = remember(record, index) {
        val viewType = adapter.inputViewType?.methodId?.takeIf { it.isNotEmpty() }
            ?.let { engine.executeMethod(it, HashMap(values), TriggeredActionType.ListBinderMethod)?.stringValue }
        viewType?.let { adapter.patterns[it] } ?: adapter.patterns.values.firstOrNull()
    } ?: return
    val coordinate = pattern.coordinate
    val position = LatLng(coordinate?.latitude?.let { engine.resolveParamValue(it, values)?.doubleValue } ?: 0.0,
        coordinate?.longitude?.let { engine.resolveParamValue(it, values)?.doubleValue } ?: 0.0)
    val scope = rememberCoroutineScope()
    val actions = pattern.actions
    fun handler(action: ZPAction?): ((Marker) -> Unit)? = action?.let { { _: Marker -> runAction(it, values, engine, scope) } }
    // the pattern's info-window item, drawn with the record's values in this marker's composition
    val compositionContext = rememberCompositionContext()
    val infoWindow = remember(pattern, values) {
        pattern.infoWindow?.let { window ->
            val content: @Composable (Marker) -> Unit = { CompositionLocalProvider(LocalListItemValues provides values) { ItemContent(Modifier, window, engine) } }
            content
        }
    }
    ComposeNode<MarkerNode, MarkerListAdapter>(
        factory = { MarkerNode(map.addMarker(MarkerOptions().position(position))!!, null, null, null, null, null, null) },
        update = {
            set(position) { marker.position = it }
            set(compositionContext) { this.compositionContext = it }
            set(infoWindow) { this.infoWindow = it }
            set(actions) {
                // false: the map's own click behaviour (its info window) still follows
                onClick = handler(it?.onClick)?.let { run -> { marker: Marker -> run(marker); false } }
                onInfoWindowClick = handler(it?.onInfoWindowClick)
                onInfoWindowLongClick = handler(it?.onInfoWindowLongPress)
                onInfoWindowClose = handler(it?.onInfoWindowClose)
                onDragStart = handler(it?.onDragStart)
                onDragEnd = handler(it?.onDragEnd)
            }
        }
    )
}

/** Runs an action's method off the main thread with the marker's values and the action's arguments; nothing when it is disabled. */
internal fun runAction(action: ZPAction, values: Map<String, TypedValue?>, engine: MethodEngine, scope: CoroutineScope) {
    if (action.isEnabled?.let { engine.resolveParamValue(it, values)?.boolValue } == false) return
    scope.launch(Dispatchers.IO) {
        val params = HashMap(values)
        params.putAll(engine.resolveArguments(action.arguments, HashMap(values), ArrayList()))
        engine.executeMethod(action.methodId, params, TriggeredActionType.Unknown)
    }
}

/**
 * Ties the map view to the screen's lifecycle: each lifecycle event runs the view's method of that
 * name (a create after a stop does not create it again), and a low-memory call reaches it; the view
 * is destroyed when the item leaves.
 */
@Composable
private fun MapLifecycleEffect(mapView: MapView) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val previousEvent = remember { mutableStateOf(Lifecycle.Event.ON_CREATE) }
    DisposableEffect(context, lifecycle, mapView) {
        val observer = lifecycleObserver(mapView, previousEvent)
        val callbacks = object : ComponentCallbacks {
            override fun onConfigurationChanged(newConfig: Configuration) {}
            @Deprecated("Deprecated in Java")
            override fun onLowMemory() = mapView.onLowMemory()
        }
        lifecycle.addObserver(observer)
        context.registerComponentCallbacks(callbacks)
        MapLifecycleDisposable(lifecycle, observer, context, callbacks)
    }
    DisposableEffect(mapView) {
        onDispose {
            mapView.onDestroy()
            mapView.removeAllViews()
        }
    }
}

private fun lifecycleObserver(mapView: MapView, previousEvent: MutableState<Lifecycle.Event>) = LifecycleEventObserver { _, event ->
    when (LifecycleEventSwitch.`$SwitchMap$androidx$lifecycle$Lifecycle$Event`[event.ordinal]) {
        1 -> if (previousEvent.value != Lifecycle.Event.ON_STOP) mapView.onCreate(Bundle())
        2 -> mapView.onStart()
        3 -> mapView.onResume()
        4 -> mapView.onPause()
        5 -> mapView.onStop()
        // ON_DESTROY: the view is destroyed when the item leaves
        else -> {}
    }
    previousEvent.value = event
}
