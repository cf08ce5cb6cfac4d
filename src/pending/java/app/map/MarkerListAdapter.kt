package app.map

import android.os.RemoteException
import com.zoho.bm.wms.TabIntentHolder
import com.zoho.desk.conversation.map.DispatchLambda

/**
 * nodes mirrors the applier's child order. The init block wires this adapter into the map.
 */
class MarkerListAdapter(@JvmField val map: c4.e_2, mapView: c4.f_2) : W.a_2<C_2>(D_2.a) {

    @JvmField
    val nodes = ArrayList<C_2>()

    init {
        val delegate: W3.a_2 = map.a
        try {
            // Each registration wraps a new MarkerClickListener with its own index and code. A
            // RemoteException is rethrown through A7.a_2.
            val listenerStub = c4.p_2(MarkerClickListener(this), 4)
            val parcel = delegate.i()
            Z3.h_2.d(parcel, listenerStub)
            delegate.k(parcel, 89)
        } catch (e: RemoteException) {
            throw A7.a_2(e, 11)
        }
        try {
            val listenerStub = c4.p_2(MarkerClickListener(this), 3)
            val parcel = delegate.i()
            Z3.h_2.d(parcel, listenerStub)
            delegate.k(parcel, 83)
        } catch (e: RemoteException) {
            throw A7.a_2(e, 11)
        }
        try {
            val listenerStub = c4.p_2(MarkerClickListener(this), 5)
            val parcel = delegate.i()
            Z3.h_2.d(parcel, listenerStub)
            delegate.k(parcel, 85)
        } catch (e: RemoteException) {
            throw A7.a_2(e, 11)
        }
        try {
            val listenerStub = c4.p_2(MarkerClickListener(this), 6)
            val parcel = delegate.i()
            Z3.h_2.d(parcel, listenerStub)
            delegate.k(parcel, 87)
        } catch (e: RemoteException) {
            throw A7.a_2(e, 11)
        }
        // Registered directly on the map rather than through a parcel.
        map.n(MarkerClickListener(this))
        try {
            val listenerStub = c4.p_2(MarkerClickListener(this), 0)
            val parcel = delegate.i()
            Z3.h_2.d(parcel, listenerStub)
            delegate.k(parcel, 32)
        } catch (e: RemoteException) {
            throw A7.a_2(e, 11)
        }
        try {
            val listenerStub = c4.p_2(MarkerClickListener(this), 2)
            val parcel = delegate.i()
            Z3.h_2.d(parcel, listenerStub)
            delegate.k(parcel, 86)
        } catch (e: RemoteException) {
            throw A7.a_2(e, 11)
        }
        try {
            val listenerStub = c4.p_2(MarkerClickListener(this), 1)
            val parcel = delegate.i()
            Z3.h_2.d(parcel, listenerStub)
            delegate.k(parcel, 84)
        } catch (e: RemoteException) {
            throw A7.a_2(e, 11)
        }
        map.o(k0.b_2(this, 16))
        map.i(TabIntentHolder(mapView, DispatchLambda(this, 26)))
    }

    override fun C(index: Int, count: Int) {
        for (offset in 0 until count) {
            // c() runs on every removed node before the list shrinks.
            nodes[index + offset].c()
        }
        if (count == 1) {
            nodes.removeAt(index)
        } else {
            nodes.subList(index, count + index).clear()
        }
    }

    /**
     * The node is in the list before b() is called.
     */
    override fun u(index: Int, instance: C_2) {
        nodes.add(index, instance)
        instance.b()
    }

    // Nodes are added top-down only.
    override fun v(index: Int, instance: C_2) {}

    override fun y(from: Int, to: Int, count: Int) {
        val list = nodes
        // Moving forward subtracts count, because removing first shifts later items. [A,B,C,D]
        // with from 0, to 3 gives [B,C,A,D].
        val destination = if (from > to) to else to - count
        if (count == 1) {
            if (from != to + 1 && from != to - 1) {
                list.add(destination, list.removeAt(from))
            } else {
                // Adjacent items are swapped in place. The inner set returns the old item at to.
                list.set(from, list.set(to, list[from]))
            }
        } else {
            val moved = list.subList(from, count + from)
            // The copy is needed because the subList view is emptied by clear().
            val copy = moved.toMutableList()
            moved.clear()
            list.addAll(destination, copy)
        }
    }

    override fun z() {
        val googleMap = map
        try {
            val delegate = googleMap.a
            // The remote call is made before the nodes are released. A RemoteException aborts the
            // clear.
            delegate.k(delegate.i(), 14)
        } catch (e: RemoteException) {
            throw A7.a_2(e, 11)
        }
        val list = nodes
        for (node in list) {
            node.a()
        }
        list.clear()
    }
}
