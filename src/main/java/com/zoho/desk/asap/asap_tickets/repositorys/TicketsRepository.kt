/*
 * Serves the ticket screens from in-memory caches, the local database and the portal API, in that
 * order of preference. Each getter first checks its cache. On a hit it calls onSuccess at once;
 * otherwise it builds a request map and calls the API with a callback object that is given this
 * repository and the request keys. Listing calls use the cache only for the first page (from == 1)
 * with no search text. Delete, update and ticket detail calls always go to the network.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.zoho.desk.asap.api.ZDPortalAPI
import com.zoho.desk.asap.api.ZDPortalTicketsAPI
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Layout
import com.zoho.desk.asap.api.response.LayoutRule
import com.zoho.desk.asap.api.response.Ticket
import com.zoho.desk.asap.api.response.TicketThread
import com.zoho.desk.asap.api.response.ValidationRule
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.asap_tickets.entities.DepartmentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase

internal class TicketsRepository(context: Context) {

    /**
     * An empty list counts as a miss in getDepartments, so every call fetches again until this
     * holds at least one department.
     */
    var departmentsCache = ArrayList<DepartmentEntity>()
    /**
     * These caches are keyed by department id and then by layout id. A missing or null inner entry
     * is treated as a miss.
     */
    val templatesCache = HashMap<String, HashMap<String, ArrayList<Any>?>?>()
    val ticketFieldsCache = HashMap<String, HashMap<String, ArrayList<Any>?>?>()
    /**
     * Keyed by layoutId alone, so two departments sharing a layout id share one entry.
     */
    val formCache = HashMap<String, ArrayList<Any>?>() // Layout wise Cache
    val lookupCache = HashMap<String, ArrayList<Any?>?>()
    val accountsCache = ArrayList<Any>()
    val productsCache = HashMap<String, ArrayList<Any>>()
    val draftCache = HashMap<String?, Any>()
    val threadDetailsCache = HashMap<String, TicketThread>()
    val prefUtil = ZohoDeskPrefUtil.getInstance(context)
    /**
     * This is the shared database instance; getDatabase builds it from the application context, so
     * the repository's own context is not kept by it.
     */
    val ticketsDatabase = DeskTicketsDatabase.getDatabase(context)
    val gson = Gson()

    var selectedLayoutName: String? = null

    val validationRulesCache = HashMap<String, HashMap<String, ArrayList<ValidationRule>>>()
    val layoutRulesCache = HashMap<String, HashMap<String, ArrayList<LayoutRule>>>()
    val layoutsMap = HashMap<String, ArrayList<Layout>>()
    var currentLanguage: String? = null

    fun getThreadDetails(
        ticketId: String,
        threadId: String,
        onSuccess: (TicketThreadEntity) -> Unit,
        onError: (ZDPortalException) -> Unit
    ) {
        // A stored thread is reused only when its content is non-empty. A row without content, or
        // no row at all, triggers a network fetch.
        val dbThread = ticketsDatabase.ticketThreadDao().getTicketThread(threadId)
        if (dbThread != null && !TextUtils.isEmpty(dbThread.getContent())) {
            onSuccess(dbThread)
        } else {
            ZDPortalTicketsAPI.getThreadDetails(
                ThreadDetailsFetchCallback(
                    this,
                    threadId,
                    onSuccess,
                    onError
                ), ticketId, threadId, null
            )
        }
    }

    fun getProducts(
        departmentId: String,
        searchText: String?,
        from: Int,
        onSuccess: (Any?,Any?) -> Unit,
        onError: (Any?) -> Unit
    ) {
        // Cached products are used only for the first page with null or blank search text, and
        // only when the department's list is non-empty.
        if (from == 1 && (searchText == null || searchText.isBlank())) {
            val products = productsCache[departmentId]
            if (products != null && products.isNotEmpty()) {
                onSuccess(products, searchText)
                return
            }
        }

        val params = HashMap<String, String>()
        params["from"] = from.toString()
        params["limit"] = "50"
        params["departmentId"] = departmentId

        val callback = ProductsFetchCallback(
            from, searchText, this, departmentId,
            onSuccess, onError
        )

        // TextUtils.isEmpty rejects only null and "". A whitespace-only searchText may pass the
        // cache check above, but if the cache misses it is sent to searchProducts.
        if (TextUtils.isEmpty(searchText)) {
            ZDPortalAPI.getProductsList(callback, params)
        } else {
            params["searchStr"] = searchText!!
            ZDPortalAPI.searchProducts(callback, params)
        }
    }

    fun getAccounts(
        searchText: String?,
        from: Int,
        onSuccess: (Any?,Any?) -> Unit
    ) {
        // The accounts cache is one list with no department key, reused for any first-page request
        // without search text.
        if (from == 1 && (searchText == null || searchText.isBlank())) {
            if (!accountsCache.isEmpty()) {
                onSuccess(accountsCache,searchText)
                return
            }
        }
        val params = HashMap<String, String>()
        params["from"] = from.toString()
        params["limit"] = "50"
        // Search text is sent as a startsWith filter on the same getAccounts call, not through a
        // separate search endpoint.
        if (!TextUtils.isEmpty(searchText)) {
            params["startsWith"] = searchText!!
        }

        val callback = AccountsFetchCallback(
            from, searchText,
            this, onSuccess
        )

        ZDPortalAPI.getAccounts(callback, params)
    }

    fun getTicketFields(
        deptId: String,
        layoutId: String,
        onSuccess: (Any?) -> Unit,
        onError: (Any?) -> Unit
    ) {
        // A hit needs both levels to be present: a department entry and a non-null list for the
        // layout.
        if (ticketFieldsCache[deptId]?.get(layoutId) != null) {
            onSuccess(ticketFieldsCache[deptId]!![layoutId]!!)
        } else {
            val params = HashMap<String, String>()
            params["departmentId"] = deptId
            params["layoutId"] = layoutId
            ZDPortalTicketsAPI.getTicketFields(
                TicketFieldsFetchCallback(
                    this, deptId, layoutId,
                    onSuccess, onError
                ), params, "apiName"
            )
        }
    }

    fun getTemplates(
        departmentId: String,
        layoutId: String,
        from: Int,
        onSuccess: (Any?) -> Unit
    ) {
        // Only the first page is served from the cache. Any other from value always goes to the
        // network.
        if (from == 1) {
            val templatesByDept = templatesCache[departmentId]
            if (templatesByDept != null) {
                val templatesByLayout = templatesByDept[layoutId]
                if (templatesByLayout != null) {
                    onSuccess(templatesByLayout)
                    return
                }
            }
        }
        val params = HashMap<String, String>()
        params["from"] = from.toString()
        params["limit"] = "50"
        params["departmentId"] = departmentId
        params["layoutId"] = layoutId
        ZDPortalTicketsAPI.getTemplatesList(
            TemplatesFetchCallback(
                this,
                departmentId, from, layoutId, onSuccess
            ), params
        )
    }

    fun getDepartments(onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) {
        if (departmentsCache.isNotEmpty()) {
            onSuccess(departmentsCache)
        } else {
            ZDPortalAPI.getDepartments(
                DepartmentsFetchCallback(
                    this, onSuccess,
                    onError
                ), null
            )
        }
    }

    fun getTicketForm(
        departmentId: String,
        layoutId: String,
        onSuccess: (Any?) -> Unit,
        onError: (Any?) -> Unit
    ) {
        // The lookup uses only layoutId; departmentId is used only when building the request.
        val cachedFormFields = formCache[layoutId]
        if (cachedFormFields != null) {
            onSuccess(cachedFormFields)
        } else {
            val params = HashMap<String, String>()
            params["departmentId"] = departmentId
            params["layoutId"] = layoutId
            ZDPortalTicketsAPI.getTicketForm(
                TicketFormFetchCallback(this, layoutId, onSuccess, onError),
                params, "multiLayout,providePHIDetails,showIsNested"
            )
        }
    }

    /**
     * There is no cache check here. The callback receives commentId along with this repository.
     */
    fun deleteTicketComment(ticketId: String, commentId: String, onSuccess: () -> Unit, onError: (ZDPortalException) -> Unit) {
        ZDPortalTicketsAPI.deleteTicketComment(
            TicketCommentDeleteCallback(this, commentId, onSuccess, onError),
            ticketId, commentId, null
        )
    }

    /**
     * This always goes to the API. The callback gets both ids and reports the saved thread as a
     * TicketThreadEntity.
     */
    fun update(ticketId: String, threadId: String, data: HashMap<String, Any>, onSuccess: (TicketThreadEntity) -> Unit, onError: (ZDPortalException) -> Unit) {
        ZDPortalTicketsAPI.updateThread(
            ThreadSaveCallback(this, threadId, ticketId, onSuccess, onError),
            ticketId, threadId, data, null
        )
    }

    /**
     * This always goes to the API; nothing is read from the caches or the database first.
     */
    fun getTicketDetails(ticketId: String, onSuccess: (Ticket) -> Unit, onError: (ZDPortalException) -> Unit) {
        ZDPortalTicketsAPI.getTicketDetails(TicketDetailsFetchCallback(this, onSuccess, onError), ticketId, null)
    }
}
