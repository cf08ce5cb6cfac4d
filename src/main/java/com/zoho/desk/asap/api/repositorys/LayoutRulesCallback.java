/*
 * Handles only failure and success; server errors are not overridden and follow the base class.
 */
package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.LayoutRulesList;

/**
 * Hands the layout-rules result, or the failure, to the task's layoutRulesCallback.
 */
public final class LayoutRulesCallback extends NetworkCallback {
    public final LayoutRulesRequest handler;

    public LayoutRulesCallback(LayoutRulesRequest layoutRulesRequest) {
        this.handler = layoutRulesRequest;
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        this.handler.layoutRulesCallback.onException(exception);
    }

    @Override
    public void onSuccess(Object obj) {
        // The success object is cast to LayoutRulesList; any other type throws ClassCastException
        // here.
        LayoutRulesList layoutRulesList = (LayoutRulesList) obj;
        this.handler.layoutRulesCallback.onLayoutRulesDownloaded(layoutRulesList);
    }
}
