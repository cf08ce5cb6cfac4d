/*
 * Adapts an autocomplete view into a function of view data, so each invocation rebinds it with the
 * stored item and field name.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.autocomplete.AutoCompleteView

internal class AutocompleteBinder(
    private val autocompleteHandler: AutoCompleteView,
    private val fieldName: String,
    private val item: ZPItem
) : (ZPlatformViewData?) -> Unit {
    /**
     * A null viewData is passed through to bind unchanged.
     */
    override fun invoke(viewData: ZPlatformViewData?) {
        autocompleteHandler.bind(viewData, item, fieldName)
    }
}
