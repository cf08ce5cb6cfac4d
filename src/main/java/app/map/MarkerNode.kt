package app.map

import com.google.android.gms.maps.model.Marker

/**
 * A marker drawn on the map, with the handlers of its pattern's actions (written from its callers,
 * MarkerListAdapter and MarkerClickListener: the node kind they keep and look up by marker).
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

    override fun onAttach() {}

    // a removed node's marker leaves the map; a cleared map has already dropped it
    override fun onDetach() {
        marker.remove()
    }

    override fun onRelease() {}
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
