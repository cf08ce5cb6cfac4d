package app.map

class MarkerClickListener(@JvmField val owner: MarkerListAdapter) : c4.c_2 {

    /**
     * Returns false when no node matches the marker or the node has no handler.
     */
    override fun f(marker: e4.l_2): Boolean {
        val node = z_2.g(owner.nodes, marker)
        if (node != null) {
            val onClick = node.d
            if (onClick != null) {
                return onClick.invoke(marker) as Boolean
            }
        }
        return false
    }
}
