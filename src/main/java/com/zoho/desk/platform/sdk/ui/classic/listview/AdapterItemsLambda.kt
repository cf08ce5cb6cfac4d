/*
 * Function object that passes each received content pattern list to the owner's adapter setData,
 * skipping the call whenever the owner has no adapter.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class AdapterItemsLambda(
    private val owner: ListComponentView2,
) : (ArrayList<ZPlatformContentPatternData>) -> Unit {

    override fun invoke(p1: ArrayList<ZPlatformContentPatternData>) {
        owner.adapter?.setData(p1)
    }
}
