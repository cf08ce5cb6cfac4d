/*
 * Rebinds a compound button whenever new view data arrives, forwarding the data to
 * bindCompoundButton.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.CompoundButton
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

internal class CompoundButtonBindingAction(
    private val button: CompoundButton,
    private val recordId: String,
    private val item: ZPItem,
    private val componentListener: ScreenViewModel
) : (ZPlatformViewData?) -> Unit {

    override fun invoke(data: ZPlatformViewData?) {
        // A ZPlatformUILiveData tag supplies the record id and listener when present; a missing
        // tag or a tag of another type falls back to the constructor values, while the key always
        // comes from item.
        val liveData = button.tag as? ZPlatformUILiveData
        val rId = liveData?.recordId ?: recordId
        val key = item.key
        val listener = liveData?.componentListener ?: componentListener
        button.bindCompoundButton(data, rId, key, listener, item)
    }
}
