/*
 * Suggests contacts as the user types into a search field, and turns picked suggestions or typed
 * emails into chips on the ChipListBinder presenter. A text change stores searchString and asks
 * uiHandler to search on the main thread. getZPlatformListData receives the query in type and
 * first emits a query row plus a loader row, then calls searchByAccount. When that reply arrives
 * and is still the latest, it emits the filtered contacts plus a trailing marker row.
 * searchString, searchRequestId, oldListData and currentListData are shared across these calls.
 */
package com.zoho.desk.asap.asap_tickets.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.api.ZDPortalContactsAPI
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.platform.binder.core.ZPlatformDiffUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactSearchBinder(context: Context, private val presenter: ChipListBinder): ZDPortalListBinder(context) {

    /**
     * Becomes true only after a search reply is emitted, and false when the search fails or
     * getZPlatformListData gets a null type.
     */
    var isSearchActive = false
    /**
     * Each search increments this and its callback keeps its own copy, so only the newest request
     * may emit rows.
     */
    private var searchRequestId = 0
    val binderId: String
        get() = "1010"

    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData> {
        // Contact rows carry an ASAPContact and rows built from searchString carry a String, so on
        // any row one of these casts is null and the matching labels bind null.
        val contact: ASAPContact? = data.data as? ASAPContact
        val toUpdateVal: String? = data.data as? String
        (items as ArrayList<ZPlatformViewData>).forEach {
            when (it.key) {
                "ccChipHolderImageView" -> {
                    it.setImageData(deskCommonUtil.getPlaceHolderText(contact?.name), photoURL = contact?.photoUrl )
                }
                "ccChipNameLabel" -> {
                    zdpCommonUtil.bindSearchResult(it, searchString, contact?.name)
                }
                "ccChipEmailLabel" -> {
                    zdpCommonUtil.bindSearchResult(it, searchString, contact?.email)
                }
                "searchingLabel" -> {
                    // On rows built in getZPlatformListData this shows the query text; on contact
                    // rows it gets null.
                    it.setData(toUpdateVal)
                }
            }
        }
        return items
    }

    override fun getDiffUtil(): ZPlatformDiffUtil {
        return object : ZPlatformDiffUtil {
            override fun isItemSame(
                oldItem: ZPlatformContentPatternData,
                newItem: ZPlatformContentPatternData
            ): Boolean = oldItem.uniqueId == newItem.uniqueId

            override fun isContentSame(
                oldItem: ZPlatformContentPatternData,
                newItem: ZPlatformContentPatternData
            ): Boolean {
                // Content counts as equal only when both rows hold equal contacts or both hold
                // equal Strings, so a contact row compared with a String row always reports a
                // change.
                if((oldItem as? ZPlatformContentPatternData)?.data is ASAPContact && (newItem as? ZPlatformContentPatternData)?.data is ASAPContact){
                    return (oldItem.data as? ASAPContact) == (newItem.data as? ASAPContact)
                } else if((oldItem as? ZPlatformContentPatternData)?.data is String && (newItem as? ZPlatformContentPatternData)?.data is String){
                    return (oldItem.data as? String) == (newItem.data as? String)
                }
                return false
            }
        }
    }

    override fun bindItems(
        data: ZPlatformContentPatternData,
        items: ArrayList<ZPlatformViewData>
    ): ArrayList<ZPlatformViewData>? {
        return items
    }

    override fun getZPlatformListData(
        onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        type: String?,
        isNetworkListData: Boolean
    ) {
        // A null type resets both lists and isSearchActive and emits nothing.
        type?.let {
            GlobalScope.launch(Dispatchers.Main) {
                val listData = arrayListOf<ZPlatformContentPatternData>()
                // oldListData is emptied before each new request.
                oldListData.clear()
                listData.add(ZPlatformContentPatternData(searchString ?: "", searchString))
                listData.add(ZPlatformContentPatternData("LOADER", searchString, "LOADER"))
                onListSuccess(listData)
            }
            // The API gets the trimmed text, while the rows keep the untrimmed searchString.
            val searchStr = type.trim()
            // For example, typing "a" and then "ab" gives ids 1 and 2, so a late reply for id 1 is
            // dropped because searchRequestId is already 2.
            val requestId = ++searchRequestId
            ZDPortalContactsAPI.searchByAccount(ContactApiCallback(3, searchResult@{ contacts: ArrayList<ZPlatformContentPatternData> ->
                // Results of an older search that was superseded are ignored.
                if (requestId != searchRequestId) return@searchResult
                val listData = arrayListOf<ZPlatformContentPatternData>()
                // currentListData holds the newest batch, diffCheck removes contacts already
                // chosen as chips, and the batch then becomes oldListData.
                currentListData.clear()
                currentListData.addAll(contacts)
                listData.addAll(diffCheck(currentListData, oldListData))
                oldListData.clear()
                oldListData.addAll(contacts)
                // This row is appended after every successful reply, even when contacts were
                // found.
                listData.add(ZPlatformContentPatternData("CC_SEARCTED_CONTACT_EMPTY", searchString, "visibility"))
                isSearchActive = true
                onListSuccess(listData)
            }, {
                // A failed search only clears the flag and emits no list.
                isSearchActive = false
            }), hashMapOf("searchStr" to searchStr))
        } ?: kotlin.run {
            oldListData.clear()
            currentListData.clear()
            isSearchActive = false
        }
    }

    override fun onTextChange(recordId: String, fieldName: String, text: String?) {
        super.onTextChange(recordId, fieldName, text)
        // searchString is set before the search is started, so diffUpdate and the next list load
        // read the new text.
        searchString = text
        // The coroutine starts on IO, and diffUpdate switches to Main before it touches uiHandler.
        CoroutineScope(Dispatchers.IO + Job()).launch {
            diffUpdate(true)
        }
        // Clearing the field sends onCountChanged(false), while onTextSubmit sends true for an
        // invalid email.
        if(searchString.isNullOrBlank()){
            presenter.onCountChanged?.invoke(false)
        }
    }

    override fun onTextSubmit(recordId: String, fieldName: String, text: String?) {
        super.onTextSubmit(recordId, fieldName, text)
        // An invalid email only sends onCountChanged(true). A valid one is looked up only while
        // the chip limit allows it: a found contact becomes a chip keyed by its email, and a
        // failed lookup adds a chip holding the raw text. A valid email at the limit does nothing.
        text?.let { email ->
            if (!presenter.deskCommonUtil.isValidEmail(email)) {
                presenter.onCountChanged?.invoke(true)
            }
            // At most 20 contacts can be added
            if (presenter.deskCommonUtil.isValidEmail(email) && presenter.contacts.size < 20) {
                ZDPortalContactsAPI.getContactByEmail(ContactApiCallback(1, { contact: ASAPContact ->
                    ChipListBinder.addContact(presenter, ZPlatformContentPatternData(contact.email, contact))
                }, {
                    ChipListBinder.addContact(presenter, ZPlatformContentPatternData(email, email))
                }), email, null)
            }
        }
    }

    override fun doPerform(metaType: String, cxData: ZPlatformPatternData?) {
        super.doPerform(metaType, cxData)
        when(metaType){
            "onSuggestionClick" -> {
                (cxData as? ZPlatformContentPatternData)?.let {
                    ChipListBinder.addContact(presenter, it)
                }
            }
        }
    }

    override fun initialize(
        pageData: Bundle?,
        onSuccess: () -> Unit,
        onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
        uiHandler: ZPlatformOnListUIHandler,
        navHandler: ZPlatformOnNavigationHandler
    ) {
        super.initialize(pageData, onSuccess, onFail, uiHandler, navHandler)
        onSuccess()
        // The listItem segment is rendered only after onSuccess has been reported.
        this.uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }

    /**
     * The suggestions of the new batch, leaving out contacts already added as chips; the previous
     * batch is not read.
     */
    private fun diffCheck(
        current: ArrayList<ZPlatformContentPatternData>,
        previous: ArrayList<ZPlatformContentPatternData>
    ): List<ZPlatformContentPatternData> {
        // For example, with a chip of id 5 and results with ids 4, 5 and 6, only 4 and 6 are kept.
        // A non-contact row compares a null id and stays unless some chip has a null id.
        return current.filter { row ->
            val contact = row.data as? ASAPContact
            presenter.contacts.none { it.id == contact?.id }
        }
    }

    /**
     * Runs the search for the current text on the main thread.
     */
    private suspend fun diffUpdate(refresh: Boolean) {
        withContext(Dispatchers.Main) {
            if (refresh) {
                // The only caller, onTextChange, passes true.
                uiHandler?.search(searchString)
            }
        }
    }
}
