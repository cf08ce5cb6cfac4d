/*
 * Contract for a single-view binder whose data preparation and handler callback both default to
 * doing nothing.
 */
package com.zoho.desk.platform.binder.core

import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.binder.core.handlers.ZPViewHandler
import com.zoho.desk.platform.binder.core.util.ZPItemBinder

interface ZPView : ZPItemBinder {

    fun prepareViewData(prepareDataItem: ((ZPDataItem) -> Unit) -> Unit) {}

    fun onViewHandler(viewHandler: ZPViewHandler) {}
}
