/*
 * Failure callback for CategoriesListBinder requests. Variant 0 passes the error straight to
 * invokeOnFail, while any other variant first fires a category-not-available event after a locale
 * change and then routes it through handleListError.
 */
package com.zoho.desk.asap.kb.databinders

import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.common.utils.ZDPEvents
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

internal class CategoryListErrorHandler(private val binder: CategoriesListBinder, private val onFailure: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, private val variant: Int) : ((Any) -> Unit) {

    override fun invoke(error:Any) {
        // Any error that is not a ZDPortalException fails this cast with a ClassCastException.
        error as ZDPortalException
        when (variant) {
            0 -> binder.invokeOnFail(onFailure, error)
            else -> {
                if(binder.isLocaleChanged) {
                    binder.triggerAnEvent(
                        ZDPEvents.EventName.KB_CATEGORY_NOT_AVAILABLE,
                        ZDPEvents.EventScreen.SECTIONS_LIST,
                        null,
                        null
                    )
                }
                binder.handleListError(onFailure, error)
            }
        }
    }
}
