package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * The first callback receives base run errors. productsCallback is a separate field the adapter
 * can reach.
 */
public final class ProductsTask extends BaseRequestTask {

    public final ZDPortalCallback.ProductsCallback productsCallback;

    public ProductsTask(TicketRepository repository, HashMap params, ZDPortalCallback.ProductsCallback callback, ZDPortalCallback.ProductsCallback productsCallback) {
        super(repository, params, callback);
        this.productsCallback = productsCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null)
            return;
        // Sends params with authToken.
        DeskBaseAPIRepository.networkInterface.getProducts(params, authToken).enqueue(new ProductsCallback(this));
    }
}
