/*
 * Builds a GlideUrl for logoURL once a token call finishes and passes it to callback. A token adds
 * an Authorization header. A failed token call still delivers the URL, without the header.
 */
package com.zoho.desk.asap.common.utils

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.zoho.desk.asap.api.ZDPortalException

class CategoriesFetchFailureCallback(private val logoURL: String?, private val callback: DeskCommonUtil.ImgURLCallback) :
    DeskCommonUtil.ImgOauthCallback() {
    override fun onTokenCallCompleted(oauthToken: String?) {
        val headers = LazyHeaders.Builder()
        oauthToken?.let { headers.addHeader("Authorization", "Zoho-oauthtoken $it") }
        callback.onImgURLConstructed(GlideUrl(logoURL, headers.build()))
    }

    override fun onException(exception: ZDPortalException?) {
        // A failure goes through the same path with no token.
        onTokenCallCompleted(null)
    }
}
