/*
 * Backs a bottom sheet where several lookup values can be picked. initialize fills
 * selectedItemsList from the comma-separated selected ids in the arguments and turns on the done
 * button. doPerform toggles values in and out of that list and redraws the tapped cell. When
 * selection is done, the collected values are returned to the caller; all other actions go to the
 * base pick-list binder.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.common.databinders.ZDPBottomSheetPickListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnBottomSheetUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

class AddEditTicketMultiSelectBottomSheetBinder(var con: Context) :
    ZDPBottomSheetPickListBinder(con) {

    /**
     * Holds the selected values in the order they were picked. isSelected reads this list to
     * decide which cells are marked.
     */
    private val selectedItemsList = ArrayList<String>()

    override fun isSelected(key: String): Boolean {
        return selectedItemsList.contains(key)
    }

    override fun initialize(
        arguments: Bundle?,
        onSuccess: () -> Unit,
        onFail: (error: ZPUIStateType) -> Unit,
        bottomSheetUIHandler: ZPlatformOnBottomSheetUIHandler,
        navigationHandler: ZPlatformOnNavigationHandler
    ) {
        // Tapping a value does not end the selection here, so the sheet needs a done button to
        // finish.
        needDoneBtn = true
        arguments?.getString(
            ZDPCommonConstants.BUNDLE_KEY_SELECTED_ID
        )?.let {
            // The empty-string check keeps a lone "" out of the list, since splitting an empty
            // string gives [""]. For example, "a,b" gives [a, b].
            if (it.isNotEmpty()) {
                selectedItemsList.addAll(it.split(","))
            }
        }
        super.initialize(
            arguments, onSuccess, onFail, bottomSheetUIHandler, navigationHandler
        )
    }

    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        if (actionKey == "selectLookupItem") {
            (data as? ZPlatformContentPatternData)?.let {
                oldListData.clear()
                oldListData.addAll(currentListData)
                val pos = currentListData.indexOfFirst { cell ->
                    cell.data == it.data
                }
                    .coerceAtLeast(0)
                val cell = ZPlatformContentPatternData(
                    it.uniqueId, it.data, it.patternKey, it.section
                )
                // Only String data toggles the selection. For any other data the cell is put back
                // unchanged.
                val dataStr = it.data as? String
                dataStr?.let {
                    if (selectedItemsList.contains(it)) {
                        cell.patternKey = (null)
                        selectedItemsList.remove(it)
                    } else {
                        cell.patternKey = ("selectedCell")
                        selectedItemsList.add(it)
                    }
                }
                // The cell is replaced at the same position and only that position is updated in
                // the UI, after currentListData has been copied into oldListData.
                currentListData.removeAt(pos)
                currentListData.add(pos, cell)
                uiHandler?.updateData(cell, pos)
            }
        } else if (actionKey == "doneSelection") {
            // Returns the selected values under "selectedValues" to the request key the sheet was
            // opened with.
            navHandler?.setResultAndFinish(
                reqKey, Bundle().apply {
                    putStringArrayList(
                        "selectedValues",
                        selectedItemsList
                    )
                }
            )
        } else {
            super.doPerform(actionKey, data)
        }
    }
}
