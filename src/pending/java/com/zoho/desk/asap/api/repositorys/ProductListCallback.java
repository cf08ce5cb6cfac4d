package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ProductsList;

/**
 * Delivers product search results, or the failure, to the task's productsCallback.
 */
public final class ProductListCallback extends NetworkCallback {
    public final SearchProductsTask handler;

    public ProductListCallback(SearchProductsTask searchProductsTask) {
        this.handler = searchProductsTask;
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        this.handler.productsCallback.onException(exception);
    }

    @Override
    public void onSuccess(Object obj) {
        // A payload that is not a ProductsList fails this cast.
        ProductsList productsList = (ProductsList) obj;
        this.handler.productsCallback.onProductsDownloaded(productsList);
    }
}
