/*
 * Takes one page of a department's products and passes it to onSuccess together with the search
 * text. Only the first page of a request with no search text replaces that department's entry in
 * productsCache.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import android.text.TextUtils
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ProductsList

/**
 * A page of a department's products; the first page of an unfiltered list fills the repository's cache.
 */
internal class ProductsFetchCallback(
    private val from: Int,
    private val searchText: String?,
    private val repository: TicketsRepository,
    private val departmentId: String,
    private val onSuccess: (Any?, Any?) -> Unit,
    private val onError: (Any?) -> Unit
) : ZDPortalCallback.ProductsCallback {

    override fun onProductsDownloaded(products: ProductsList) {
        // A null products.data becomes an empty page, so onSuccess never receives null.
        val data = ArrayList<Any>(products.data ?: ArrayList())
        if (from == 1 && TextUtils.isEmpty(searchText)) {
            repository.productsCache[departmentId] = data
        }
        onSuccess(data, searchText)
    }

    /**
     * A failure goes to onError and leaves productsCache unchanged.
     */
    override fun onException(exception: ZDPortalException) {
        onError(exception)
    }
}
