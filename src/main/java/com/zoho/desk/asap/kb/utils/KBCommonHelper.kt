/*
 * Holds knowledge-base state shared across screens in one lazily created instance: Gson, layout
 * and search settings, the KB configuration, and per-key caches of article entities for articles,
 * categories and tags. resolveKbLocale empties those caches whenever the locale to send differs
 * from the last recorded one, so cached lists are not kept across a language switch. The
 * companion's helpers build the article CSS address from the stored version and fill in the
 * language picker's views.
 */
package com.zoho.desk.asap.kb.utils

import android.content.Context
import com.google.gson.Gson
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPActionField
import com.zoho.desk.asap.common.utils.ZDPCommonUtil
import com.zoho.desk.asap.kb.ZDPortalKB
import com.zoho.desk.asap.kb.entities.KBArticleEntity
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

internal class KBCommonHelper {

    companion object {
        var instance: KBCommonHelper? = null

        @JvmName("obtainInstance")
        fun getInstance(): KBCommonHelper = instance ?: KBCommonHelper().also { instance = it }

        fun getCssUrl(context: Context):String {
            return "https://css.cdn.example/support/" +
                ZohoDeskPrefUtil.getInstance(context).getKbArticleCSSVersion() +
                "/css/hc-kb-article-theme.min.css"
        }

        fun applyLanguageViewData(context: Context, viewDataList:ArrayList<ZPlatformViewData>) {
            for (langView in viewDataList) {
                when(langView.key) {
                    "zpLanguageDownArrow" -> {
                        langView.setBasicAccessibilityData(
                            null,
                            null,
                            ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY
                        )
                        langView.setImageData(null, DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_arrow_down))
                    }
                    "zpLanguage" -> langView.setData(ZDPCommonUtil.getInstance(context).getDisplayLanguage(instance!!.resolveKbLocale(context)))
                    "zpLanguageHolder" -> {
                        // The holder is hidden when the language chooser is disabled.
                        langView.isHide = !DeskCommonUtil.getInstance().isLangChooserEnabled(context)
                    }
                }
            }
        }
    }

    val gson = Gson()
    var isTabletLayout = false
    var searchScope: ZDPortalKB.SearchScope? = null
    var kbConfiguration:ZDPKBConfiguration? = null
    var isKBVisible = false
    val articleMap = HashMap<String?, List<KBArticleEntity>>()
    val categoryMap = HashMap<String?, List<KBArticleEntity>>()
    val tagMap = HashMap<String?, List<KBArticleEntity>>()

    fun resolveKbLocale(context: Context): String {
        val deskCommonUtil = DeskCommonUtil.getInstance()
        // Read before getKBLocaleToSend, so the comparison uses the locale from before this call.
        val prevLocale = deskCommonUtil.kbLocale
        val kbLocaleToSend = deskCommonUtil.getKBLocaleToSend(context)
        // Cached articles, categories and tags belong to the previous locale
        if(prevLocale != kbLocaleToSend) {
            articleMap.clear()
            categoryMap.clear()
            tagMap.clear()
        }
        return kbLocaleToSend!!
    }

    fun getLocalesJson(context: Context):String{
        val languages = ArrayList<ZDPActionField>()
        val locales = ZohoDeskPrefUtil.getInstance(context).getLocales()
        locales?.let { zdpLocaleList ->
            for(locale in zdpLocaleList){
                // Each locale becomes an action field holding its code and name; a null entry
                // throws, and a null list yields an empty JSON array.
                languages.add(ZDPActionField(locale!!.locale, null, locale.name))
            }
        }
        return gson.toJson(languages)
    }

}
