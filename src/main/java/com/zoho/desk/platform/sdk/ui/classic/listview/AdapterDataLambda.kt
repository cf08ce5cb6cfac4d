/*
 * Function object that passes each received content pattern list to the owner's adapter via
 * setData, and does nothing while that adapter is null.
 */
package com.zoho.desk.platform.sdk.ui.classic.listview

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class AdapterDataLambda(
    private val owner: ListComponentView2,
) : (ArrayList<ZPlatformContentPatternData>) -> Unit {

    override fun invoke(arrayList: ArrayList<ZPlatformContentPatternData>) {
        owner.adapter?.setData(arrayList)
    }
}
