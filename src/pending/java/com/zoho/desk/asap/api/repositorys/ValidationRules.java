package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

/**
 * Requests the ticket validation rules. The result goes through ValidationRulesCallback, which is
 * built on this task.
 */
public final class ValidationRules extends BaseRequestTask {

    public final ZDPortalCallback.ValidationRulesCallback rulesCallback;

    public ValidationRules(TicketRepository ticketRepository, HashMap paramsMap, ZDPortalCallback.ValidationRulesCallback exceptionCallback, ZDPortalCallback.ValidationRulesCallback rulesCallback) {
        super(ticketRepository, paramsMap, exceptionCallback);
        this.rulesCallback = rulesCallback;
    }

    @Override
    public final void run() {
        super.run();
        // If super.run() set an exception, the rules are not requested.
        if(exception != null) return;
        DeskBaseAPIRepository.networkInterface.getValidationRules(params, authToken).enqueue(new ValidationRulesCallback(this));
    }
}
