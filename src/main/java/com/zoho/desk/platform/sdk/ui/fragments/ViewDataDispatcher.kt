/*
 * Pushes each view data item to the view whose tag matches its key. The search runs in the
 * dialog's viewGroup, or in containerLayout when viewGroup is null.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.findViewByTag

class ViewDataDispatcher(private val screen: AlertDialogFragment) : (Any) -> Unit {

    override fun invoke(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val viewData = value as ArrayList<ZPlatformViewData>
        viewData.forEach { data ->
            val container = screen.viewGroup ?: screen.containerLayout
            // Only views whose tag object is a ZPlatformUILiveData receive data, through
            // postValue. Keys with no matching view are skipped silently.
            container.findViewByTag(data.key)
                ?.tag?.let { liveData ->
                    (liveData as? ZPlatformUILiveData)?.postValue?.invoke(data)
                }
        }
    }
}
