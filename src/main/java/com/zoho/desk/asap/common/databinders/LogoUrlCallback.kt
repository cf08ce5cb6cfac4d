/*
 * Passes the built logo GlideUrl to onCompletion together with the photoUrl given at construction,
 * so the caller can tell which photo it belongs to.
 */
package com.zoho.desk.asap.common.databinders

import com.bumptech.glide.load.model.GlideUrl
import com.zoho.desk.asap.common.utils.DeskCommonUtil

class LogoUrlCallback(private val photoUrl: String, private val onCompletion: (GlideUrl?, String) -> Unit) :
    DeskCommonUtil.ImgURLCallback {
    override fun onImgURLConstructed(getCustomLogoURL: GlideUrl) {
        onCompletion(getCustomLogoURL, photoUrl)
    }
}
