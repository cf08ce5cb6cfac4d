/*
 * Routes Google Maps marker, info-window, drag, circle and polyline events to a callback held by
 * the matching node in the owning adapter's node list. Every handler searches owner.nodes when the
 * event fires, so nodes the adapter has added or removed are seen without registering anything
 * again. Marker events resolve through findMarkerNode, while circle and polyline clicks scan for
 * the first node of the matching type whose map object equals the event's argument.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline

/**
 * The map's listeners, each handing the event to the node drawn for the marker it names (the kinds
 * MarkerListAdapter registers); markers, circles and polylines are drawn, so a ground overlay's or
 * polygon's click finds no node.
 */
class MarkerClickListener(@JvmField val owner: MarkerListAdapter) : GoogleMap.OnMarkerClickListener,
    GoogleMap.OnInfoWindowClickListener, GoogleMap.OnInfoWindowCloseListener, GoogleMap.OnInfoWindowLongClickListener,
    GoogleMap.OnMarkerDragListener, GoogleMap.OnCircleClickListener, GoogleMap.OnGroundOverlayClickListener,
    GoogleMap.OnPolygonClickListener, GoogleMap.OnPolylineClickListener {

    override fun onMarkerClick(marker: Marker): Boolean {
        val node = findMarkerNode(owner.nodes, marker)
        if (node != null) {
            val onClick = node.onClick
            if (onClick != null) {
                // The node's callback decides whether the click is consumed, and its Boolean goes
                // back to the map unchanged.
                return onClick.invoke(marker)
            }
        }
        // When no node or no onClick is found, returning false leaves the map's default marker
        // click handling in place.
        return false
    }

    override fun onInfoWindowClick(marker: Marker) {
        findMarkerNode(owner.nodes, marker)?.onInfoWindowClick?.invoke(marker)
    }

    override fun onInfoWindowClose(marker: Marker) {
        findMarkerNode(owner.nodes, marker)?.onInfoWindowClose?.invoke(marker)
    }

    override fun onInfoWindowLongClick(marker: Marker) {
        findMarkerNode(owner.nodes, marker)?.onInfoWindowLongClick?.invoke(marker)
    }

    override fun onMarkerDragStart(marker: Marker) {
        findMarkerNode(owner.nodes, marker)?.onDragStart?.invoke(marker)
    }

    /**
     * Only the start and end of a drag reach the node; the moves in between are dropped.
     */
    override fun onMarkerDrag(marker: Marker) {}

    override fun onMarkerDragEnd(marker: Marker) {
        findMarkerNode(owner.nodes, marker)?.onDragEnd?.invoke(marker)
    }

    /**
     * If several circle nodes held an equal circle, only the first in list order would get the
     * click; polylines behave the same way below.
     */
    override fun onCircleClick(circle: Circle) {
        (owner.nodes.firstOrNull { it is CircleNode && it.circle == circle } as CircleNode?)?.onClick?.invoke(circle)
    }

    override fun onGroundOverlayClick(overlay: GroundOverlay) {}

    override fun onPolygonClick(polygon: Polygon) {}

    override fun onPolylineClick(polyline: Polyline) {
        (owner.nodes.firstOrNull { it is PolylineNode && it.polyline == polyline } as PolylineNode?)?.onClick?.invoke(polyline)
    }
}
