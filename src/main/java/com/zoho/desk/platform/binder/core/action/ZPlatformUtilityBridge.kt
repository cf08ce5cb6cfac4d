/*
 * Declares optional utility hooks for suggestions, nested list items, image loading and view-pager
 * pages, each with a default so implementers override only what they need.
 */
package com.zoho.desk.platform.binder.core.action

import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.platform.binder.core.ZPlatformBaseDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPageContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import java.util.ArrayList

interface ZPlatformUtilityBridge : ZPlatformBaseDataBridge {

    fun isItemCacheNeeded(): Boolean = false

    /**
     * Each list-returning default gives null rather than an empty list, so callers must check for
     * null.
     */
    fun getZPlatformSuggestionData(constraint: CharSequence?): ArrayList<ZPlatformContentPatternData>? = null

    fun bindNestedListItem(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? = null

    /**
     * The default calls onCompletion at once with a null GlideUrl and the unchanged photoUrl; an
     * override may call it later.
     */
    fun downloadImage(photoUrl: String,onCompletion: (GlideUrl?, String) -> Unit){
        onCompletion.invoke(null, photoUrl)
    }

    fun getZPlatformViewPagerData(recordId: String, fieldName: String): ArrayList<ZPlatformPageContentPatternData>? = null

 }
