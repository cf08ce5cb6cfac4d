package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class KBCategoryRequest extends BaseRequestTask {

    public final ZDPortalCallback.KBCategoryCallback kbCategoryCallback;

    public KBCategoryRequest(KnowledgeBaseRepository knowledgeBaseRepository, HashMap params,
                      ZDPortalCallback.KBCategoryCallback callback, ZDPortalCallback.KBCategoryCallback kbCategoryCallback) {
        // callback goes to the base; the field holds kbCategoryCallback instead.
        super(knowledgeBaseRepository, params, callback);
        this.kbCategoryCallback = kbCategoryCallback;
    }

    @Override
    public void run() {
        super.run();
        // If the base run set an exception, the category lookup by params is skipped.
        if (exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.getKBCategoryWithPermalink(params, authToken).enqueue(new KBCategoryListener(this));
    }
}
