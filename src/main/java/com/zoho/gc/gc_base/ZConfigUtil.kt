/*
 * Holds chat settings chosen by the host app. The flags, locale and footer are kept here, while
 * the hook, referer and theme calls are passed straight on to ZInternalUtil. The @JvmStatic and
 * @JvmField marks let Java callers use these as static members.
 */
package com.zoho.gc.gc_base

import android.text.SpannableStringBuilder
import java.util.Locale
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

object ZConfigUtil {
    @JvmStatic
    fun setTokenHook(appId:String,hook:ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook>) = ZInternalUtil.setTokenHook(appId,hook)
    @JvmStatic
    fun setASAPHook(appId:String,hook:ZDChatCallback.ZDAsapHook) = ZInternalUtil.setASAPHook(appId,hook)
    @JvmField
    var hideEndChatPopupWindow = false
    @JvmField
    var hideLocationSearch = false
    @JvmField
    var hideLanguageSelectionOption = false
    @JvmField
    var locale: Locale? = null
    private var footerValue:SpannableStringBuilder? =null

    @JvmStatic
    fun getFooterContent():SpannableStringBuilder? {
        return if(footerValue != null && footerValue!!.length > 0) footerValue else null
    }
    @JvmStatic
    fun setFooterContent(content:SpannableStringBuilder) {
        this.footerValue =content
    }
    @JvmStatic
    fun setReferer(referer:String){
        ZInternalUtil.setReferer(referer)
    }

    @JvmStatic
    fun setThemeType(mThemeType: ZDThemeType) {
        ZInternalUtil.setThemeType(mThemeType)
    }

    @JvmStatic
    fun setThemeBuilder(theme: ZDTheme){
        ZInternalUtil.setThemeBuilder(theme)
    }
}
