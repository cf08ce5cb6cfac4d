/*
 * Fetches layout rules through getLayoutRules after the base task has run, and the replies go to a
 * LayoutRulesCallback built on this request. The constructor accepts a TicketRepository as the
 * owning repository.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class LayoutRulesRequest extends BaseRequestTask {

    public final ZDPortalCallback.LayoutRulesCallback layoutRulesCallback;

    public LayoutRulesRequest(TicketRepository moduleRepository, HashMap params,
                       ZDPortalCallback.LayoutRulesCallback callback, ZDPortalCallback.LayoutRulesCallback layoutRulesCallback) {
        super(moduleRepository, params, callback);

        this.layoutRulesCallback = layoutRulesCallback;
    }

    @Override
    public void run() {
        super.run();
        // An exception left by the base step ends run before the call is queued.
        if (exception != null)
            return;
        DeskBaseAPIRepository.networkInterface.getLayoutRules(params, authToken).enqueue(new LayoutRulesCallback(this));
    }
}
