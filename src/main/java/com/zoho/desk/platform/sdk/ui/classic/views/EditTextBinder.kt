/*
 * Adapts an EditText into a function of view data that rebinds it through bindEditText with the
 * stored item and host.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.EditText
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class EditTextBinder(
    private val editText: EditText,
    private val item: ZPItem,
    private val host: ScreenViewModel
) : (ZPlatformViewData?) -> Unit {
    override fun invoke(viewData: ZPlatformViewData?) {
        // The last argument is always false from this binder.
        editText.bindEditText(viewData, item, host, false)
    }
}
