/*
 * Parses a global search result into a KBArticlesList and hands it on only if the binder's search
 * text still equals secondary, the text the search was made for. Here primary is the failure
 * callback and quaternary the success one.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder

/**
 * Knowledge-base search for related articles: the articles found for the binder's current search
 * go to the success callback, a failure to the failure callback.
 */
@Suppress("UNCHECKED_CAST")
class RelatedArticlesSearchHandler(
    @JvmField var primary: Function1<Any?, Unit>,
    @JvmField var secondary: String?,
    @JvmField var tertiary: ZDPortalListBinder,
    @JvmField var quaternary: Function1<Any?, Unit>
) : ZDPortalCallback.GlobalSearchCallback {

    override fun onException(exception: ZDPortalException?) {
        (primary as Function1<Any?, Unit>).invoke(exception)
        return
    }

    override fun onSearchCompleted(result: JsonObject?) {
        if (result != null) {
            val binder = tertiary as ZDPortalListBinder
            val searchString = binder.searchString
            // A result for an older query is dropped with no callback. For example, searching
            // "wifi" and then typing "wifi router" ignores the "wifi" response.
            if ((secondary as String?) == searchString) {
                // Before the new articles go out, oldListData becomes a copy of currentListData.
                binder.oldListData.clear()
                binder.oldListData.addAll(binder.currentListData)
                val gson = binder.gson
                val articles = gson.fromJson(result, TypeToken.get(KBArticlesList::class.java))
                (quaternary as Function1<Any?, Unit>)(articles)
            }
        }
    }
}
