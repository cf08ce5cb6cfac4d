/*
 * Emits a ScreenComponent on the item's componentChannel; a bound listener passes it to its
 * onComponentListenerChanged lambda.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

internal suspend fun ComponentDataItem.sendComponent(component: ScreenComponent) {
    componentChannel.emit(component)
}
