package com.zoho.desk.asap.asap_tickets.databinders

import callbacks.GroupCheckedCallback
import checkable.CardItem
import chipgroup.ClassicListItem
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketsList
import com.zoho.desk.asap.asap_tickets.utils.TicketFieldWrapper
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import observers.ChipGroupObserver

/**
 * Built without arguments it keeps chip selection state; built with a binder it handles the
 * duplicate ticket search result. The fields hold different things in the two roles.
 */
class ChipSelectionCallback : ZDPortalCallback.TicketsCallback {

    /**
     * When built without arguments this holds the chips keyed by id. When built with a binder it
     * holds the AddEditTicketBinder, which onException and onTicketsListDownloaded cast back.
     */
    @JvmField
    val priorityChips: Any?

    @JvmField
    val selectedIds: Any?

    @JvmField
    var singleSelection: Boolean = false

    @JvmField
    var holder: Any? = null

    @JvmField
    var reloadOnChange: Boolean = false

    constructor(
        binder: AddEditTicketBinder?,
        singleSelection: Boolean,
        data: ZPlatformContentPatternData?,
        holder: TicketFieldWrapper?,
        reloadOnChange: Boolean
    ) {
        // The binder and pattern data are stored in the untyped fields so the callbacks can pass
        // them back to doLayoutRuleOnPropChange unchanged.
        this.priorityChips = binder
        this.singleSelection = singleSelection
        this.selectedIds = data
        this.holder = holder
        this.reloadOnChange = reloadOnChange
    }

    /**
     * Chip-state role: an empty id-to-chip map and an empty set of checked ids.
     */
    constructor() {
        priorityChips = HashMap<Int, CardItem>()
        selectedIds = HashSet<Int>()
    }

    /**
     * Returns false and changes nothing if the chip is already checked. In single-selection mode
     * the currently checked chip is released first.
     */
    fun selectChip(chip: CardItem): Boolean {
        val chipId = chip.id
        val checkedIds = selectedIds as HashSet<Int>
        if(checkedIds.contains(chipId))
            return false

        // enforceRequired is false here so the old chip is released even when it is the only one
        // checked.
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
        val checkedIdsSet = HashSet(selectedIds as HashSet<Int>)
        val checkedIds = mutableListOf<Int>()
        for (i in 0 until holder.childCount) {
            val child = holder.getChildAt(i)
            // Children that are not CardItem are skipped.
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
        // In single-selection mode the first id in the set is taken as the checked chip. -1 means
        // not single-selection or nothing checked.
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
                // Single-selection groups with a listener fail here.
                if (listenerGroup.selection.singleSelection) {
                    listenerGroup.checkedChipId
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Returns false and changes nothing when the chip is not checked.
     */
    fun deselectChip(chip: CardItem, enforceRequired: Boolean): Boolean {

        val chipId = chip.id
        val checkedIds = selectedIds as HashSet<Int>
        if(!checkedIds.contains(chipId)) {
            return false
        }

        // When enforced, the only checked chip stays checked.
        if (enforceRequired && checkedIds.size == 1 && checkedIds.contains(chipId)) {
            // The checked flag is set again and false is returned, so the refused deselect is
            // visible to the caller.
            chip.isChecked = true
            return false
        }

        val result: Boolean = checkedIds.remove(chipId)
        if (chip.isChecked) {
            chip.isChecked = false
        }

        return result
    }

    /**
     * A failed duplicate search hides the loader and carries on with the layout rule update, as
     * when no duplicate is found.
     */
    override fun onException(exception: ZDPortalException) {
        val binder = priorityChips as AddEditTicketBinder
        binder.uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false)
        binder.doLayoutRuleOnPropChange(
            singleSelection,
            selectedIds as ZPlatformContentPatternData,
            holder as TicketFieldWrapper?,
            reloadOnChange
        )
    }

    override fun onTicketsListDownloaded(ticketsList: TicketsList) {
        val binder = priorityChips as AddEditTicketBinder
        binder.uiHandler?.renderUIState(ZPlatformUIProtoConstants.ZPUIStateType.load, false)
        // Any non-empty result opens the duplicate alert and skips the layout rule update. Only
        // the first ticket is kept.
        if (ticketsList.data != null && ticketsList.data.size > 0) {
            binder.navHandler?.startNavigation(
                ZPlatformNavigationData.invoke().passOn()
                    .setRequestKey("duplicateTicketFound").add().setNavigationKey("asapAlertDialogScreen")
                    .passData(binder.getBundle("duplicateTicketFound")).build()
            )
            binder.ticketResFromSearch = ticketsList.data[0] as Ticket
        } else {
            binder.doLayoutRuleOnPropChange(
                singleSelection,
                selectedIds as ZPlatformContentPatternData,
                holder as TicketFieldWrapper?,
                reloadOnChange
            )
        }
    }

}
