package app.map

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.maps.model.Marker

/**
 * A marker drawn on the map, with the handlers of its pattern's actions (the node kind
 * MarkerListAdapter and MarkerClickListener keep and look up by marker), and its
 * pattern's info window with the composition it is drawn in (MarkerInfoWindowAdapter's).
 */
class MarkerNode(
    @JvmField val marker: Marker,
    @JvmField var onClick: ((Marker) -> Boolean)?,
    @JvmField var onInfoWindowClick: ((Marker) -> Unit)?,
    @JvmField var onInfoWindowClose: ((Marker) -> Unit)?,
    @JvmField var onInfoWindowLongClick: ((Marker) -> Unit)?,
    @JvmField var onDragStart: ((Marker) -> Unit)?,
    @JvmField var onDragEnd: ((Marker) -> Unit)?,
) : MapLifecycleCallbacks {

    @JvmField var compositionContext: CompositionContext? = null
    @JvmField var infoWindow: (@Composable (Marker) -> Unit)? = null
    /** The view last composed for the info window, disposed when another is drawn or the node leaves. */
    @JvmField var infoWindowView: ComposeView? = null

    override fun onAttach() {}

    // a removed node's marker leaves the map; a cleared map has already dropped it
    override fun onDetach() {
        marker.remove()
        infoWindowView?.disposeComposition()
    }

    override fun onRelease() {
        infoWindowView?.disposeComposition()
    }
}

/** The applier's root: the map itself, which draws nothing of its own. */
object MapNodeRoot : MapLifecycleCallbacks {
    override fun onAttach() {}
    override fun onDetach() {}
    override fun onRelease() {}
}

/** The node drawn for a marker, if any. */
fun findMarkerNode(nodes: List<MapLifecycleCallbacks>, marker: Marker): MarkerNode? =
    nodes.firstOrNull { it is MarkerNode && it.marker == marker } as MarkerNode?
