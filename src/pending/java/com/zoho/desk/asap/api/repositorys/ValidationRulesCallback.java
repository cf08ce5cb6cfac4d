package com.zoho.desk.asap.api.repositorys;

import network.NetworkCallback;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.ValidationRulesList;

/**
 * Forwards validation rules, or the failure, to the task's rulesCallback.
 */
public final class ValidationRulesCallback extends NetworkCallback {
    public final ValidationRules handler;

    public ValidationRulesCallback(ValidationRules validationRules) {
        this.handler = validationRules;
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        this.handler.rulesCallback.onException(exception);
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast throws if the payload is not a ValidationRulesList.
        ValidationRulesList validationRulesList = (ValidationRulesList) obj;
        this.handler.rulesCallback.onValidationRulesDownloaded(validationRulesList);
    }
}
