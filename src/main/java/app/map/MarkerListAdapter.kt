/*
 * Acts as the Compose applier for map content, keeping the children as one flat, ordered list and
 * mirroring each insert, remove, move and clear onto it while calling the nodes' attach, detach
 * and release hooks. Construction wires the map's listeners and info window adapter, and each of
 * them looks nodes up in that same list when an event arrives, so the list's contents at event
 * time decide who receives it.
 */
package app.map

import android.os.RemoteException
import androidx.compose.runtime.AbstractApplier
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.RuntimeRemoteException

class MarkerListAdapter(@JvmField val map: GoogleMap, mapView: MapView) : AbstractApplier<MapLifecycleCallbacks>(MapNodeRoot) {

    @JvmField
    val nodes = ArrayList<MapLifecycleCallbacks>()

    init {
        try {
            // Each registration sets a new MarkerClickListener for one listener kind. A
            // RemoteException is rethrown as RuntimeRemoteException.
            map.setOnCircleClickListener(MarkerClickListener(this))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            map.setOnGroundOverlayClickListener(MarkerClickListener(this))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            map.setOnPolygonClickListener(MarkerClickListener(this))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            map.setOnPolylineClickListener(MarkerClickListener(this))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        // Registered directly on the map rather than in a try block.
        map.setOnMarkerClickListener(MarkerClickListener(this))
        try {
            map.setOnInfoWindowClickListener(MarkerClickListener(this))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            map.setOnInfoWindowCloseListener(MarkerClickListener(this))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        try {
            map.setOnInfoWindowLongClickListener(MarkerClickListener(this))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        map.setOnMarkerDragListener(MarkerClickListener(this))
        // The lambda searches nodes on each call, so it sees the list as it stands when an info
        // window is requested.
        map.setInfoWindowAdapter(MarkerInfoWindowAdapter(mapView) { findMarkerNode(nodes, it) })
    }

    /**
     * For index 2 and count 3, nodes 2, 3 and 4 get onDetach() and then subList(2, 5) is cleared.
     */
    override fun remove(index: Int, count: Int) {
        for (offset in 0 until count) {
            // onDetach() runs on every removed node before the list shrinks.
            nodes[index + offset].onDetach()
        }
        if (count == 1) {
            nodes.removeAt(index)
        } else {
            nodes.subList(index, count + index).clear()
        }
    }

    /**
     * The node is in the list before onAttach() is called.
     */
    override fun insertBottomUp(index: Int, instance: MapLifecycleCallbacks) {
        nodes.add(index, instance)
        instance.onAttach()
    }

    // Nodes are added bottom-up only.
    override fun insertTopDown(index: Int, instance: MapLifecycleCallbacks) {}

    override fun move(from: Int, to: Int, count: Int) {
        val list = nodes
        // A forward move subtracts count because to is counted before the moved items are taken
        // out. From 1, to 4, count 2 on [a,b,c,d,e] gives destination 2: removing b and c leaves
        // [a,d,e], and inserting at 2 gives [a,d,b,c,e].
        val destination = if (from > to) to else to - count
        if (count == 1) {
            if (from != to + 1 && from != to - 1) {
                list.add(destination, list.removeAt(from))
            } else {
                // Adjacent positions are swapped in place: the inner set writes the from element
                // at to and returns the old one, and the outer set writes that at from.
                list.set(from, list.set(to, list[from]))
            }
        } else {
            val moved = list.subList(from, count + from)
            // subList is a view, so the items are copied before clear() takes them out of nodes;
            // without the copy, addAll would insert an empty list.
            val copy = moved.toMutableList()
            moved.clear()
            list.addAll(destination, copy)
        }
    }

    override fun onClear() {
        val googleMap = map
        try {
            // The map is cleared before the nodes are released. A RemoteException aborts the
            // clear.
            googleMap.clear()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val list = nodes
        // Every node gets onRelease() here rather than onDetach() as in remove(), and the list is
        // emptied only after all of them have run.
        for (node in list) {
            node.onRelease()
        }
        list.clear()
    }
}
