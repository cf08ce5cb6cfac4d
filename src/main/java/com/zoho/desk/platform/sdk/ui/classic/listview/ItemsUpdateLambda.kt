/*
 * Function object that delivers a received content pattern list to the owner's adapter, choosing
 * the call by the useNewAdapter flag fixed at construction.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.sdk.ui.classic.recyclerview.adapter.PaginatedAdapter
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class ItemsUpdateLambda(
    private val useNewAdapter: Boolean,
    private val owner: ListComponentView2,
) : (ArrayList<ZPlatformContentPatternData>) -> Unit {

    override fun invoke(p1: ArrayList<ZPlatformContentPatternData>) {
        // With the flag set, the list goes to PaginatedAdapter.appendAll; otherwise it goes to
        // setData. A null adapter skips both paths.
        if (useNewAdapter) {
            owner.adapter?.let { PaginatedAdapter.appendAll(it, p1) }
        } else {
            owner.adapter?.setData(p1)
        }
    }
}
