package com.zoho.desk.platform.sdk.navigation.data

import android.view.View
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel

class ZPlatformUILiveData(
    var data: Any? = null,
    val key: String,
    var recordId: String? = null,
    var componentListener: ScreenViewModel? = null,
    var postValue: ((ZPlatformViewData?) -> Unit)? = null
) {
    /**
     * Set on a placeholder's tag when its view is moved out for a collapse transition; gives back
     * the moved view.
     */
    var onRestore: (() -> View)? = null

    /**
     * Two instances are equal whenever their keys match; data, recordId, componentListener and
     * postValue play no part in the comparison.
     */
    override fun equals(other: Any?): Boolean {
        return other is ZPlatformUILiveData && key == other.key
    }


    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "ZPlatformUILiveData(data=$data, key=$key, recordId=$recordId, componentListener=$componentListener, postValue=$postValue)"
    }
}
