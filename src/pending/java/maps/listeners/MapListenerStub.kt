/*
 * Receives map click and close callbacks over a binder and passes each one to the listener stored
 * on the matching local map element. The constructor picks one interface descriptor from kind, and
 * onTransact switches on the same kind to decide how to read the incoming parcel. Each branch
 * handles only transaction code 1. It reads a strong binder and wraps it, checks the parcel, looks
 * the wrapper up in owner.owner.markers, invokes the element's listener if there is one, and
 * writes a no-exception reply. The ground overlay and polygon branches decode and null-check their
 * delegate but invoke nothing.
 */
package maps.listeners

import android.os.Parcel
import app.map.CircleElement
import app.map.MarkerClickListener
import app.map.PolylineElement
import app.map.findItemByKey
import binder.RemoteStub
import common.Preconditions
import delegate.CircleDelegate
import delegate.CircleDelegateProxy
import delegate.GroundOverlayDelegate
import delegate.ParcelHelper
import delegate.PolygonDelegate
import delegate.PolylineDelegate
import delegate.PolylineDelegateProxy
import delegate.StubHelper
import model.MapCircleItem
import model.MapMarkerItem
import model.MapOverlayItem

/**
 * Kind selects both the descriptor and the onTransact branch: 0 is info window click, 1 long
 * click, 2 close, 3 ground overlay, 4 circle, 5 polygon and 6 polyline. Any kind outside 1 to 6
 * gets the info window click descriptor.
 */
class MapListenerStub(
    val owner: MarkerClickListener,
    val kind: Int
) : RemoteStub(
    when (kind) {
        1 -> "com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener"
        2 -> "com.google.android.gms.maps.internal.IOnInfoWindowCloseListener"
        3 -> "com.google.android.gms.maps.internal.IOnGroundOverlayClickListener"
        4 -> "com.google.android.gms.maps.internal.IOnCircleClickListener"
        5 -> "com.google.android.gms.maps.internal.IOnPolygonClickListener"
        6 -> "com.google.android.gms.maps.internal.IOnPolylineClickListener"
        else -> "com.google.android.gms.maps.internal.IOnInfoWindowClickListener"
    },
    3
) {
    // Returns false for any code other than 1. For code 1 it returns true even when no element or
    // listener matched.
    override fun onTransact(code: Int, data: Parcel, reply: Parcel): Boolean =
        when (kind) {
            0 -> {
                if (code == 1) {
                    // A new MapMarkerItem is built from the binder on each call. It serves both as
                    // the lookup key and as the argument handed to the listener.
                    val marker = MapMarkerItem(StubHelper.asInterface(data.readStrongBinder()))
                    // Runs only after every argument has been read from the parcel. The same order
                    // is kept in every branch.
                    ParcelHelper.checkParcel(data)
                    // The safe calls mean an unknown marker, or a marker with no info window click
                    // listener, is silently skipped. The reply below is still written.
                    owner.owner.markers.findItemByKey(marker)?.infoWindowClickListener?.invoke(marker)
                    reply.writeNoException()
                    true
                } else {
                    false
                }
            }

            1 -> {
                if (code == 1) {
                    val marker = MapMarkerItem(StubHelper.asInterface(data.readStrongBinder()))
                    ParcelHelper.checkParcel(data)
                    // Same lookup as kind 0, but it invokes the long-click listener field instead.
                    owner.owner.markers.findItemByKey(marker)?.infoWindowLongClickListener?.invoke(marker)
                    reply.writeNoException()
                    true
                } else {
                    false
                }
            }

            2 -> {
                if (code == 1) {
                    val marker = MapMarkerItem(StubHelper.asInterface(data.readStrongBinder()))
                    ParcelHelper.checkParcel(data)
                    // Same lookup as kind 0, but it invokes the close listener field.
                    owner.owner.markers.findItemByKey(marker)?.infoWindowCloseListener?.invoke(marker)
                    reply.writeNoException()
                    true
                } else {
                    false
                }
            }

            3 -> {
                if (code == 1) {
                    val remote = data.readStrongBinder()
                    val overlayDelegate: GroundOverlayDelegate? = if (remote == null) {
                        null
                    } else {
                        // If the binder lives in this process, queryLocalInterface returns the
                        // object itself. Otherwise the binder is wrapped in a new
                        // GroundOverlayDelegate.
                        val local = remote.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate")
                        if (local is GroundOverlayDelegate) {
                            local
                        } else {
                            GroundOverlayDelegate(
                                remote,
                                "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate",
                                3
                            )
                        }
                    }
                    ParcelHelper.checkParcel(data)
                    // A null binder yields a null delegate, which this check rejects before any
                    // reply is written.
                    Preconditions.checkNotNull(overlayDelegate)
                    // Nodes are walked, but no ground overlay callback is dispatched.
                    for (element in owner.owner.markers) {
                    }
                    reply.writeNoException()
                    true
                } else {
                    false
                }
            }

            5 -> {
                if (code == 1) {
                    val remote = data.readStrongBinder()
                    val polygonDelegate: PolygonDelegate? = if (remote == null) {
                        null
                    } else {
                        // Same local-or-wrap choice as the ground overlay branch, producing a
                        // PolygonDelegate.
                        val local = remote.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate")
                        if (local is PolygonDelegate) {
                            local
                        } else {
                            PolygonDelegate(
                                remote,
                                "com.google.android.gms.maps.model.internal.IPolygonDelegate",
                                3
                            )
                        }
                    }
                    ParcelHelper.checkParcel(data)
                    // As in the ground overlay branch, a null binder is rejected here before the
                    // reply.
                    Preconditions.checkNotNull(polygonDelegate)
                    // Nodes are walked, but no polygon callback is dispatched.
                    for (element in owner.owner.markers) {
                    }
                    reply.writeNoException()
                    true
                } else {
                    false
                }
            }

            4 -> {
                if (code == 1) {
                    val remote = data.readStrongBinder()
                    val circleDelegate: CircleDelegate? = if (remote == null) {
                        null
                    } else {
                        val local = remote.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                        if (local is CircleDelegate) {
                            local
                        } else {
                            // A remote circle binder is wrapped in CircleDelegateProxy rather than
                            // in CircleDelegate itself.
                            CircleDelegateProxy(
                                remote,
                                "com.google.android.gms.maps.model.internal.ICircleDelegate",
                                3
                            )
                        }
                    }
                    ParcelHelper.checkParcel(data)
                    // This branch has no null check, so a null binder produces a MapCircleItem
                    // around a null delegate.
                    val item = MapCircleItem(circleDelegate)
                    // The scan runs through owner.owner.markers in order and keeps only
                    // CircleElement entries whose circle equals the new item. The first match
                    // wins, and later duplicates are never invoked.
                    val element = owner.owner.markers.firstOrNull {
                        it is CircleElement && it.circle == item
                    } as? CircleElement
                    element?.clickListener?.invoke(item)
                    reply.writeNoException()
                    true
                } else {
                    false
                }
            }

            else -> {
                // Reached for kind 6 and for any kind not matched above.
                if (code == 1) {
                    val remote = data.readStrongBinder()
                    val polylineDelegate: PolylineDelegate? = if (remote == null) {
                        null
                    } else {
                        val local = remote.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate")
                        if (local is PolylineDelegate) {
                            local
                        } else {
                            // A remote polyline binder is wrapped in PolylineDelegateProxy.
                            PolylineDelegateProxy(
                                remote,
                                "com.google.android.gms.maps.model.internal.IPolylineDelegate",
                                3
                            )
                        }
                    }
                    ParcelHelper.checkParcel(data)
                    // The polyline delegate is wrapped as a MapOverlayItem, and a null delegate is
                    // passed through unchecked.
                    val item = MapOverlayItem(polylineDelegate)
                    // Same first-match scan as the circle branch, but it compares each
                    // PolylineElement's polyline with the new item.
                    val element = owner.owner.markers.firstOrNull {
                        it is PolylineElement && it.polyline == item
                    } as? PolylineElement
                    element?.clickListener?.invoke(item)
                    reply.writeNoException()
                    true
                } else {
                    false
                }
            }
        }
}
