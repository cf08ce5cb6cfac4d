package app.map

import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker

/**
 * The map's info-window adapter (MarkerListAdapter hands it the
 * map view and a lookup of the node drawn for a marker): a marker whose node has an info window gets a
 * view composing it, in the marker's composition, for the map to draw. The view is composed while it
 * stands in the map view for a moment and keeps its composition until the node draws another or leaves.
 */
class MarkerInfoWindowAdapter(
    private val mapView: MapView,
    private val markerNodeFinder: (Marker) -> MarkerNode?
) : GoogleMap.InfoWindowAdapter {

    // the pattern's item is the whole window: the map's default frame is not used
    override fun getInfoContents(marker: Marker): View? = null

    override fun getInfoWindow(marker: Marker): View? {
        val node = markerNodeFinder(marker) ?: return null
        val infoWindow = node.infoWindow ?: return null
        val parent = node.compositionContext ?: return null
        node.infoWindowView?.disposeComposition()
        val view = ComposeView(mapView.context).apply {
            setViewCompositionStrategy(KeepComposition)
            setParentCompositionContext(parent)
            setContent { infoWindow(marker) }
        }
        mapView.addView(view)
        mapView.removeView(view)
        node.infoWindowView = view
        return view
    }
}

/** The view's composition outlives its moment in the map view: the node disposes it. */
private object KeepComposition : ViewCompositionStrategy {
    override fun installFor(view: AbstractComposeView): () -> Unit = {}
}
