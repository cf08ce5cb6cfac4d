package com.zoho.desk.platform.sdk.ui.animation

import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData

/**
 * Forwards the given view data to the callback held by the
 * [ZPlatformUILiveData] stored in the view's tag, if there is one.
 */
internal class NavigationClickAction(
    private val view: View
) : (ZPlatformViewData) -> Unit {
    /**
     * Does nothing when the view's tag is not a ZPlatformUILiveData or its postValue is null.
     */
    override fun invoke(data: ZPlatformViewData) {
        (view.tag as? ZPlatformUILiveData)?.postValue?.invoke(data)
    }
}
