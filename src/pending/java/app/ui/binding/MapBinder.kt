/*
 * Connects a map view's markers, polylines and circles to adapter state. One ComponentState per
 * kind is built from the map's adapters, then the matching data is resolved and fed into it.
 * Static data is applied once during construction. Flowing data is collected in the context scope
 * and applied on every non-null emission. A null mapView still yields three ComponentState
 * objects, built with null adapters.
 */
package app.ui.binding

import app.proto.ComponentState
import app.ui.callbacks.ItemHolder
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPMapView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.DefaultValue
import app.flow2.ItemListener
import app.ui.callbacks.ParamValue
import app.ui.callbacks.StaticValue
import app.ui.callbacks.ValueVariable
import app.ui.callbacks.ViewStateGenerationData

class MapBinder(
    override val key: String,
    override val style: ViewStyleSource,
    override val size: ItemSize,
    private val mapView: ZPMapView?,
    private val bindingContext: ViewStateGenerationData,
    override val accessibility: AccessibilityState
) : ItemHolder, ItemListener {

    private val getStateVariable = bindingContext.getStateVariable
    private val scope = bindingContext.coroutineScope

    // Marker adapter binding
    private val markerBinder = ComponentState(
        bindingContext.invokeMethodCall,
        ParamValueResolver(this, 1),
        bindingContext.setValue,
        bindingContext.coroutineScope,
        mapView?.accessories?.markerAdapter
    )

    // Polyline adapter binding
    private val polylineBinder = ComponentState(
        bindingContext.invokeMethodCall,
        ParamValueResolver(this, 2),
        bindingContext.setValue,
        bindingContext.coroutineScope,
        mapView?.accessories?.polylineAdapter
    )

    // Circle adapter binding
    private val circleBinder = ComponentState(
        bindingContext.invokeMethodCall,
        ParamValueResolver(this, 0),
        bindingContext.setValue,
        bindingContext.coroutineScope,
        mapView?.accessories?.circleAdapter
    )

    /**
     * Runs after the three binders above are initialised, which applyData needs. Each kind's data
     * is resolved from its accessories entry, with no default value.
     */
    init {
        // Marker data binding
        val markerData = getStateVariable(ValueVariable(mapView?.accessories?.markerData))

        // Polyline data binding
        val polylineData = getStateVariable(ValueVariable(mapView?.accessories?.polylineData))

        // Circle data binding
        val circleData = getStateVariable(ValueVariable(mapView?.accessories?.circleData))

        // Each call works on its own: a static value is applied at once, and a flowing one starts
        // its own coroutine.
        applyData(markerData, markerBinder, scope)
        applyData(polylineData, polylineBinder, scope)
        applyData(circleData, circleBinder, scope)
    }

    private fun applyData(
        listBinder: ParamValue,
        adapterBinder: ComponentState,
        scope: CoroutineScope
    ) {
        // A ParamValue that is neither StaticValue nor DefaultValue is ignored, and a static value
        // with null state applies nothing.
        when (listBinder) {
            is StaticValue -> listBinder.state?.let { adapterBinder.applyItems(it) }
            is DefaultValue -> scope.launch {
                // Collection runs as long as the scope stays active. Null emissions are skipped,
                // so the adapter keeps its previous items.
                listBinder.flow.collect { value -> value?.let { adapterBinder.applyItems(it) } }
            }
        }
    }

    override fun bindItem(item: ZPItem) {
        TODO("Not yet implemented")
    }
}
