/*
 * Implements the utility bridge by forwarding each call to the fragment's viewModel2. When
 * viewModel2 is null, the calls return null or false, or do nothing. A successful pager data
 * lookup also clears the fragment's loading state.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.binder.core.action.ZPlatformUtilityBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class NestedUtilityBridge(
    private val owner: BaseScreenFragment
) : ZPlatformUtilityBridge {

    override fun bindNestedListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ) = owner.viewModel2?.bindNestedListItem(data, items)

    // Loading state is cleared only when pager data is available.
    override fun getZPlatformViewPagerData(
        recordId: String,
        fieldName: String
    ) = owner.viewModel2?.getZPlatformViewPagerData(recordId, fieldName)?.also {
        owner.setLoading(false)
    }

    /**
     * Caching is reported as not needed whenever no view model is present.
     */
    override fun isItemCacheNeeded() =
        owner.viewModel2?.isItemCacheNeeded() ?: false

    /**
     * With no view model, onCompletion is never called.
     */
    override fun downloadImage(
        photoUrl: String,
        onCompletion: (GlideUrl?, String) -> Unit
    ) {
        owner.viewModel2?.downloadImage(photoUrl, onCompletion)
    }
}
