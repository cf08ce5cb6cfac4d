/*
 * Unless the base run left an exception, it builds a response handler from this task. It then
 * queues a single asynchronous tree request with categoryId, params and the auth token.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Fetches the knowledge-base category tree under categoryId. Results reach categoryCallback through the
 * response handler.
 */
public final class KBCategoriesTreeRequest extends BaseRequestTask {
    public final ZDPortalCallback.KBCategoryCallback categoryCallback;
    public final String categoryId;

    /**
     * The argument order differs from the other id-based requests: the result callback comes
     * before categoryId.
     */
    public KBCategoriesTreeRequest(KnowledgeBaseRepository repository, HashMap params, ZDPortalCallback.KBCategoryCallback callback, ZDPortalCallback.KBCategoryCallback categoryCallback, String categoryId) {
        super(repository, params, callback);
        this.categoryCallback = categoryCallback;
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        super.run();
        if (this.exception != null) {
            return;
        }
        // The handler holds the whole task rather than just categoryCallback.
        KBCategoryResponseHandler responseHandler = new KBCategoryResponseHandler(this);
        String categoryId = this.categoryId;
        HashMap map = this.params;
        String authToken = this.authToken;
        DeskBaseAPIRepository.networkInterface.getKBCategoriesTree(categoryId, map, authToken).enqueue(responseHandler);
    }
}
