package com.zoho.desk.platform.sdk.ui.classic.recyclerview

/**
 * Listener for the SelectableItem which manages selection logic for an item in the group
 */
internal class SelectionUpdater(
    private val state: SelectionState,
    private val key: String,
    private val item: SelectableItem
) : SelectionListener {

    /**
     * Updates the selection state and manages the selected items
     * @param value: new state value of the current item
     */
    override fun select(value: Int) {
        // Stored before the check so the caller's own value is part of the count. For example, a=2
        // and then b=3 gives a count of 2.
        state.values[key] = value

        if (state.active) {
            // If there are multiple selected items (state 2 or 3) then
            // keep only the current selected item and de-select all others
            // So that there are no two or more selections for a group
            synchronized(state.lock) {
                val selectCount =
                    state.values.values.count { it == 2 || it == 3 }
                // A single selection is left alone. Any second one triggers the reset.
                if (selectCount > 1) {
                    state.values.entries.forEach {
                        if (it.key != this@SelectionUpdater.key) {
                            // Every key except the caller's becomes 0, whether or not it was
                            // selected.
                            it.setValue(0)
                        }
                    }

                    state.items.forEach {
                        if (it.value != this@SelectionUpdater.item) {
                            // Item views are cleared as well as their stored values, so the UI
                            // matches the map.
                            it.value.close(true)
                        }
                    }
                }
            }

        }
    }

}
