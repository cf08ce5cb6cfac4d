package com.zoho.desk.platform.sdk.ui.fragments

internal class AdapterClearer(private val owner: BottomSheetFragment) :
    Function1<Boolean, Unit> {
    // The emitted flag is not inspected; every emission clears the list.
    override fun invoke(clear: Boolean) {
        owner.listAdapter?.apply {
            dataList.clear()
            // Clearing the backing list alone leaves stale rows on screen; a full change notice
            // redraws them.
            notifyDataSetChanged()
        }
    }
}
