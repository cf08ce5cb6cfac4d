package app.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.toArgb
import app.action.MethodEngine
import app.action3.TriggerModel.TriggeredActionType
import app.map.model.Circle
import app.ui2.color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPInputViewType
import com.zoho.desk.platform.proto.ui.item.ZPMapCirclePattern
import com.zoho.desk.platform.proto.ui.item.ZPMapPolylinePattern
import kotlinx.coroutines.CoroutineScope
import com.zoho.desk.platform.proto.ui.item.ZPMapView
import com.google.android.gms.maps.model.Circle as MapCircle

/*
 * A map's circles and polylines, drawn like its markers: one per record of the map's circle or polyline
 * data, in the pattern its adapter's view-type method names (else its first pattern), resolved with the
 * record as $data and its index as $index. MarkerListAdapter and MarkerClickListener keep the circle
 * and polyline nodes and hand them their clicks.
 */

@Composable
fun DrawCircle(map: GoogleMap, circle: Circle, actionHandler: (() -> Unit)?) {
    val center = circle.center
    // A missing latitude or longitude becomes 0.0, which places the circle at that coordinate
    // rather than dropping it.
    val latLng = LatLng(center.latitude.doubleValue ?: 0.0, center.longitude.doubleValue ?: 0.0)
    // A missing radius becomes 0.0.
    val radius = circle.radius.doubleValue ?: 0.0
    // unset colours: the map's own (a black outline, no fill)
    val strokeColor = circle.strokeColor.color()?.toArgb() ?: android.graphics.Color.BLACK
    val fillColor = circle.fillColor.color()?.toArgb() ?: android.graphics.Color.TRANSPARENT
    // Defaults for absent values: stroke width 10, not clickable, visible.
    val strokeWidth = circle.strokeWidth.floatValue ?: 10.0f
    val clickable = circle.clickable.boolValue ?: false
    val visible = circle.visible.boolValue ?: true
    val patternType = circle.strokePattern.intValue ?: 0
    // 1 and 2 select a stroke pattern, any other value leaves the outline solid
    val strokePattern = strokePattern(patternType)
    renderCircle(map, latLng, clickable, fillColor, radius, strokeColor, strokePattern, strokeWidth, null, visible, 0.0f, actionHandler)
}

@Composable
fun DrawCircles(map: GoogleMap, mapView: ZPMapView, items: List<TypedValue>, engine: MethodEngine) {
    val adapter = mapView.accessories?.circleAdapter ?: return
    val scope = rememberCoroutineScope()
    items.forEachIndexed { index, item ->
        key(index) {
            val values = remember(item, index) { recordValues(item, index) }
            val pattern = remember(item, index) { pickPattern(adapter.inputViewType, adapter.patterns, values, engine) }
            if (pattern != null) DrawCircle(map, circle(pattern, values, engine), pattern.actions?.onClick?.let { { runAction(it, values, engine, scope) } })
        }
    }
}

/** A circle pattern resolved for a record. */
private fun circle(pattern: ZPMapCirclePattern, values: Map<String, TypedValue?>, engine: MethodEngine): Circle {
    val resolve = { param: ZPInputParam? -> resolveOrEmpty(param, values, engine) }
    return Circle(Circle.Center(resolve(pattern.coordinate?.latitude), resolve(pattern.coordinate?.longitude)),
        resolve(pattern.radius), resolve(pattern.strokeColor), resolve(pattern.fillColor), resolve(pattern.strokeWidth),
        resolve(pattern.isClickable), resolve(pattern.isVisible), resolve(pattern.strokeType))
}

/**
 * A map's polylines: a pattern's latitude and longitude each resolve to a list of numbers, taken pairwise
 * as the line's points; colour, width, stroke type, clickable and visible as a circle's outline.
 */
@Composable
fun DrawPolylines(map: GoogleMap, mapView: ZPMapView, items: List<TypedValue>, engine: MethodEngine) {
    val adapter = mapView.accessories?.polylineAdapter ?: return
    val scope = rememberCoroutineScope()
    items.forEachIndexed { index, item ->
        key(index) {
            val values = remember(item, index) { recordValues(item, index) }
            val pattern = remember(item, index) { pickPattern(adapter.inputViewType, adapter.patterns, values, engine) }
            if (pattern != null) DrawPolyline(map, pattern, values, engine, scope)
        }
    }
}

/** One record's polyline. */
@Composable
private fun DrawPolyline(map: GoogleMap, pattern: ZPMapPolylinePattern, values: Map<String, TypedValue?>, engine: MethodEngine, scope: CoroutineScope) {
    val resolve = { param: ZPInputParam? -> resolveOrEmpty(param, values, engine) }
    val numbers = { param: ZPInputParam? -> resolve(param).jsonArray?.values.orEmpty().map { it.doubleValue ?: it.floatValue?.toDouble() ?: 0.0 } }
    val points = numbers(pattern.coordinates?.latitude).zip(numbers(pattern.coordinates?.longitude)) { lat, lng -> LatLng(lat, lng) }
    val color = resolve(pattern.strokeColor).color()?.toArgb() ?: android.graphics.Color.BLACK
    val width = resolve(pattern.strokeWidth).floatValue ?: 10.0f
    val clickable = resolve(pattern.isClickable).boolValue ?: false
    val visible = resolve(pattern.isVisible).boolValue ?: true
    val pattern2 = strokePattern(resolve(pattern.strokeType).intValue ?: 0)
    val onClick = pattern.actions?.onClick?.let { { runAction(it, values, engine, scope) } }
    ComposeNode<PolylineNode, MarkerListAdapter>(
        factory = { PolylineNode(map.addPolyline(PolylineOptions().addAll(points)), null) },
        update = {
            set(points) { polyline.points = it }
            set(color) { polyline.color = it }
            set(width) { polyline.width = it }
            set(clickable) { polyline.isClickable = it }
            set(visible) { polyline.isVisible = it }
            set(pattern2) { polyline.pattern = it }
            set(onClick) { run -> this.onClick = run?.let { { _: Polyline -> it() } } }
        }
    )
}

/** A circle on the map. */
@Composable
private fun renderCircle(map: GoogleMap, center: LatLng, clickable: Boolean, fillColor: Int, radius: Double, strokeColor: Int,
                         strokePattern: List<PatternItem>?, strokeWidth: Float, tag: Any?, visible: Boolean, zIndex: Float,
                         onClick: (() -> Unit)?) {
    ComposeNode<CircleNode, MarkerListAdapter>(
        factory = { CircleNode(map.addCircle(CircleOptions().center(center).radius(radius)), null) },
        update = {
            set(center) { circle.center = it }
            set(clickable) { circle.isClickable = it }
            set(fillColor) { circle.fillColor = it }
            set(radius) { circle.radius = it }
            set(strokeColor) { circle.strokeColor = it }
            set(strokePattern) { circle.strokePattern = it }
            set(strokeWidth) { circle.strokeWidth = it }
            set(tag) { circle.tag = it }
            set(visible) { circle.isVisible = it }
            set(zIndex) { circle.zIndex = it }
            set(onClick) { run -> this.onClick = run?.let { { _: MapCircle -> it() } } }
        }
    )
}

/** A stroke type: 1 dotted, 2 dashed, else solid (null). */
private fun strokePattern(type: Int): List<PatternItem>? = when (type) {
    1 -> listOf(Dot(), Gap(20f))
    2 -> listOf(Dash(20f), Gap(20f))
    else -> null
}

/** A pattern's value for a record; an empty value when unset. */
private fun resolveOrEmpty(param: ZPInputParam?, values: Map<String, TypedValue?>, engine: MethodEngine): TypedValue =
    param?.let { engine.resolveParamValue(it, values) } ?: TypedValue()

/** A record's values for its pattern: the record as $data, its index as $index. */
internal fun recordValues(record: TypedValue, index: Int): Map<String, TypedValue?> =
    mapOf("\$data" to record, "\$index" to TypedValue(intValue = index))

/** The pattern the adapter's view-type method names for a record, else its first. */
internal fun <T> pickPattern(inputViewType: ZPInputViewType?, patterns: Map<String, T>, values: Map<String, TypedValue?>, engine: MethodEngine): T? {
    val viewType = inputViewType?.methodId?.takeIf { it.isNotEmpty() }
        ?.let { engine.executeMethod(it, HashMap(values), TriggeredActionType.ListBinderMethod)?.stringValue }
    return viewType?.let { patterns[it] } ?: patterns.values.firstOrNull()
}

/** A circle drawn on the map, with its click handler. */
class CircleNode(@JvmField val circle: MapCircle, @JvmField var onClick: ((MapCircle) -> Unit)?) : MapLifecycleCallbacks {
    override fun onAttach() {}
    override fun onDetach() {
        circle.remove()
    }
    override fun onRelease() {}
}

/** A polyline drawn on the map, with its click handler. */
class PolylineNode(@JvmField val polyline: Polyline, @JvmField var onClick: ((Polyline) -> Unit)?) : MapLifecycleCallbacks {
    override fun onAttach() {}
    override fun onDetach() {
        polyline.remove()
    }
    override fun onRelease() {}
}
