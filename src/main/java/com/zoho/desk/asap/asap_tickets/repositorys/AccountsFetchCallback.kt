package com.zoho.desk.asap.asap_tickets.repositorys

import android.text.TextUtils
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPAccounts

/**
 * A page of the user's accounts; the first page of an unfiltered list fills the repository's cache.
 * The callers know no failure path: a failed request hands on an empty page.
 */
internal class AccountsFetchCallback(
    private val from: Int,
    private val searchText: String?,
    private val repository: TicketsRepository,
    private val onSuccess: (Any?, Any?) -> Unit
) : ZDPortalCallback.AccountsCallback {

    override fun onAccountsDownloaded(accounts: ASAPAccounts) {
        val data = ArrayList<Any>(accounts.data)
        if (from == 1 && TextUtils.isEmpty(searchText)) {
            repository.accountsCache.clear()
            repository.accountsCache.addAll(data)
        }
        onSuccess(data, searchText)
    }

    override fun onException(exception: ZDPortalException) {
        onSuccess(ArrayList<Any>(), searchText)
    }
}
