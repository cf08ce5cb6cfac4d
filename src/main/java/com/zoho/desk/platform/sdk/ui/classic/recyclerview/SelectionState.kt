package com.zoho.desk.platform.sdk.ui.classic.recyclerview

import java.util.Collections
import java.util.HashMap
import java.util.HashSet

/**
 * class to preserve and manage the Selectable Item values in the SelectableState
 */
internal class SelectionState {

    /**
     * Each read or write is synchronized on its own. A check followed by an update still needs
     * lock.
     */
    val values: MutableMap<String, Int?> = Collections.synchronizedMap(HashMap())

    val items: MutableMap<String, SelectableItem> = Collections.synchronizedMap(HashMap())

    val tags = Collections.synchronizedSet(HashSet<Any?>())

    // when set, multiple selections within the group are resolved on each update
    @Volatile
    var active = true

    // guards the resolution of multiple selections across threads
    val lock = Any()

    /**
     * activates the SelectionState instance so that multiple selections get resolved
     */
    fun activate() {
        // Because active starts as true, this only matters after active has been set to false.
        this@SelectionState.active = true
    }
}
