/*
 * Passes each received pattern, in order, to the owner's adapter for binding; with no adapter the
 * list is dropped.
 */
package com.zoho.desk.platform.sdk.ui.classic.mapview

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

class MapDataCallback(private val owner: MapComponent) : (List<ZPlatformContentPatternData>) -> Unit {

    override fun invoke(input: List<ZPlatformContentPatternData>) {
        input.forEach {
            owner.adapter?.bindPattern(it)
        }
    }

}
