/*
 * Maps a UI proto item to a component data item that is keyed by item.key and scoped to the
 * ScreenViewModel's coroutine scope.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import androidx.lifecycle.viewModelScope
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel

internal class ViewModelViewDataMapper(
    private val viewModel: ScreenViewModel
) : (ZPlatformUIProto.ZPItem) -> ComponentDataItem {

    /**
     * isVisible is the negation of the style's isHide, so an item whose isHide is false stays
     * visible.
     */
    override fun invoke(item: ZPlatformUIProto.ZPItem): ComponentDataItem =
        ComponentDataItem(item.key, viewModel.viewModelScope)
            .apply { isVisible = !item.style.isHide }
}
