/*
 * Tracks which CardItem chips are checked by id and keeps each chip's isChecked flag in line with
 * that set. selectChip first deselects the current single-selection chip, found through
 * priorityChips, and then adds the new id. deselectChip removes an id unless enforcement keeps the
 * last one. notifySelection reaches the group through holder and reports the checked id to that
 * group's listener. priorityChips and selectedIds are declared as Any?, but the constructor sets
 * them to a HashMap and a HashSet and each use casts them back.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import callbacks.GroupCheckedCallback
import checkable.CardItem
import chipgroup.ClassicListItem
import observers.ChipGroupObserver

/**
 * Keeps chip selection state.
 */
class ChipSelectionCallback {

    /**
     * Holds the chips keyed by id.
     */
    @JvmField
    val priorityChips: Any?

    @JvmField
    val selectedIds: Any?

    @JvmField
    var singleSelection: Boolean = false

    /**
     * Must be a ChipGroupObserver or null, because notifySelection casts it.
     */
    @JvmField
    var holder: Any? = null

    @JvmField
    var reloadOnChange: Boolean = false

    constructor() {
        priorityChips = HashMap<Int, CardItem>()
        selectedIds = HashSet<Int>()
    }

    /**
     * Returns false if the chip is already checked. Otherwise it returns the result of adding the
     * id, which is true since the id was absent.
     */
    fun selectChip(chip: CardItem): Boolean {
        val chipId = chip.id
        val checkedIds = selectedIds as HashSet<Int>
        if(checkedIds.contains(chipId))
            return false

        // getCheckedChipId gives -1 in multi-selection mode or when nothing is checked, so only in
        // single mode is the chip stored under the checked id deselected, without enforcement. For
        // example, with {4} checked in single mode, selecting 7 unchecks chip 4 and leaves {7}.
        val checkedChip = (priorityChips as HashMap<Int, CardItem>)[getCheckedChipId()]
        if(checkedChip != null){
            deselectChip(checkedChip,false)
        }

        var result = checkedIds.add(chipId)
        if (!chip.isChecked) {
            chip.isChecked = true
        }
        return result
    }

    /**
     * Returns the checked chip ids in the holder's child order.
     */
    fun getCheckedChipIds(holder: ClassicListItem): ArrayList<Int> {
        // Walking the holder's children makes the result follow view order instead of hash order,
        // and children that are not CardItem are skipped.
        val checkedIdsSet = HashSet(selectedIds as HashSet<Int>)
        val checkedIds = mutableListOf<Int>()
        for (i in 0 until holder.childCount) {
            val child = holder.getChildAt(i)
            if (child is CardItem) {
                if (checkedIdsSet.contains(child.id)) {
                    checkedIds.add(child.id)
                }
            }
        }
        return arrayListOf<Int>().apply { addAll(checkedIds) }
    }

    /**
     * Returns the ID of the checked chip among the selected chips.
     */
    fun getCheckedChipId(): Int {
        // In multi-selection mode this is -1 even when chips are checked.
        return if (singleSelection && (selectedIds as HashSet<Int>).isNotEmpty()) {
            selectedIds.iterator().next()
        } else {
            -1
        }
    }

    fun notifySelection() {
        (holder as ChipGroupObserver?)?.let { observer ->
            HashSet(selectedIds as HashSet<Int>)
            val group = observer.chipGroup as ClassicListItem
            val listener = group.checkedChangeListener
            if (listener != null) {
                group.selection.getCheckedChipIds(group)
                val listenerGroup = (listener as GroupCheckedCallback).group as ClassicListItem
                // Only single-selection groups tell the listener, with the one checked chip id.
                if (listenerGroup.selection.singleSelection) {
                    // The id is read from the listener's own group, not from observer.chipGroup.
                    listener.listener.onCheckedChanged(listenerGroup, listenerGroup.checkedChipId)
                }
            }
        }
    }

    fun deselectChip(chip: CardItem, enforceRequired: Boolean): Boolean {

        val chipId = chip.id
        val checkedIds = selectedIds as HashSet<Int>
        if(!checkedIds.contains(chipId)) {
            return false
        }

        // When enforced, the only checked chip stays checked.
        if (enforceRequired && checkedIds.size == 1 && checkedIds.contains(chipId)) {
            chip.isChecked = true
            return false
        }

        val result: Boolean = checkedIds.remove(chipId)
        // As in selectChip, the flag is written only when it differs.
        if (chip.isChecked) {
            chip.isChecked = false
        }

        return result
    }

}
