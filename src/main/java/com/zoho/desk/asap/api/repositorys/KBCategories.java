/*
 * Requests the root knowledge-base categories: run lets the base task go first, returns if an
 * exception is set, and otherwise enqueues getKRootCategories with the inherited params and auth
 * token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class KBCategories extends BaseRequestTask {
    public final ZDPortalCallback.KBCategoriesCallback categoriesCallback;

    public KBCategories(KnowledgeBaseRepository knowledgeBaseRepository, HashMap paramsMap, ZDPortalCallback.KBCategoriesCallback exceptionCallback, ZDPortalCallback.KBCategoriesCallback categoriesCallback) {
        super(knowledgeBaseRepository, paramsMap, exceptionCallback);
        this.categoriesCallback = categoriesCallback;
    }

    @Override
    public final void run() {
        super.run();
        if(exception != null) return;
        // The handler reads categoriesCallback from this task, sending a downloaded list to
        // onKBCategoriesDownloaded and a failure to onException.
        KBCategoriesResponseHandler handler = new KBCategoriesResponseHandler(this);
        DeskBaseAPIRepository.networkInterface.getKRootCategories(params, authToken).enqueue(handler);
    }
}
