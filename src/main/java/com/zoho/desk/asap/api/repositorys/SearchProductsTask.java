/*
 * Searches products after the base task's run has left exception null, sending params with the
 * inherited authToken. The reply goes to a ProductListCallback given this task.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class SearchProductsTask extends BaseRequestTask {

    public final ZDPortalCallback.ProductsCallback productsCallback;

    public SearchProductsTask(TicketRepository repository, HashMap params, ZDPortalCallback.ProductsCallback callback, ZDPortalCallback.ProductsCallback productsCallback) {
        super(repository, params, callback);
        this.productsCallback = productsCallback;
    }

    @Override
    public void run() {
        super.run();
        if (exception != null) {
            return;
        }
        // The search criteria can only travel in params.
        DeskBaseAPIRepository.networkInterface.searchProducts(params, authToken).enqueue(new ProductListCallback(this));
    }
}
