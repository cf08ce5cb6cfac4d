/*
 * Drives the related knowledge-base articles list for a text field, on top of the related-articles
 * base binder. onTextChange stores the typed text in searchString, which later checks compare
 * against, and then either schedules a list refresh or clears both lists. fetchRelatedArticles
 * sends a non-blank search string to the global search API and hands the reply, with the success
 * and failure callbacks, to RelatedArticlesSearchHandler.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.repositorys.DeskBaseAPIRepository
import com.zoho.desk.asap.api.response.KBArticlesList
import com.zoho.desk.asap.common.databinders.RelatedArticlesBaseBinder
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap

class KbRelatedArticlesBinder(context: Context,
                              getDataSuccessCallback: () -> Unit = UnitCallback,
                              setHideSideMenu: () -> Unit = UnitCallback) :
    RelatedArticlesBaseBinder(context, getDataSuccessCallback, setHideSideMenu) {

    override fun onTextChange(recordId: String, fieldName: String, changedTxt: String?) {
        searchString = changedTxt
        var hasData = false
        // Null or blank text skips the refresh and falls through to the clearing branch below.
        if (changedTxt != null && !changedTxt.isBlank()){
            hasData = true
            // Reload the related articles for the typed text off the main thread
            CoroutineScope(Dispatchers.IO + Job()).launch {
                withContext(Dispatchers.Main) {
                    // The refresh runs only if no newer text arrived in the meantime. Typing "ab"
                    // then "abc" leaves searchString as "abc", so the job for "ab" does nothing.
                    if (changedTxt == searchString) {
                        uiHandler?.refresh()
                    }
                }
            }
        }

        if(!hasData){
            oldListData.clear()
            currentListData.clear()
            uiHandler?.clearData()
        }
        // This is posted for every change, including null or blank text, so the receiver also
        // learns when the field was emptied.
        navHandler?.setResult("navigateToKBArticle",Bundle().apply {
            putString("changedTxt",changedTxt)
        })
    }

    override fun getDiffUtil(): ZPlatformDiffUtil {
        return PatternDataDiffUtil()
    }

    override fun fetchRelatedArticles(
        searchStr: String?,
        onSuccess: (KBArticlesList) -> Unit,
        onFailure: (ZDPortalException) -> Unit
    ) {
        // A null or blank search sends no request and calls neither callback.
        if(!searchStr.isNullOrBlank()){
            isHideSideMenu = true
            val searchParams = HashMap<String, String>()
            // Asks for at most five solution results, starting from the first. The locale must be
            // non-null or the !! below throws.
            searchParams["from"] = "1"
            searchParams["limit"] = "5"
            searchParams["searchModule"] = "SOLUTIONS"
            searchParams["searchStr"] = searchStr
            searchParams["locale"] = DeskCommonUtil.getInstance().getKBLocaleToSend(context)!!
            DeskBaseAPIRepository.getInstance(context).globalSearch(RelatedArticlesSearchHandler(onFailure as (Any?) -> Unit, searchStr, this, onSuccess as (Any?) -> Unit), searchParams)
        }
    }

}
