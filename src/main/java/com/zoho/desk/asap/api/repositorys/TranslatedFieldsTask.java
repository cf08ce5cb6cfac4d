/*
 * Fetches translated values for ticket fields through getTicketFieldsTranslatedValues, sending the
 * caller's params and auth token. A FieldsTranslatedDownloadHandler holding this task reports the
 * result.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalCallback;

import java.util.HashMap;

public final class TranslatedFieldsTask extends BaseRequestTask {

    /**
     * Held on the task separately from the base callback, so that code given this task can reach
     * it.
     */
    public final ZDPortalCallback.FieldsTranslatedValuesCallback translatedValuesCallback;

    public TranslatedFieldsTask(TicketRepository ticketRepository, HashMap params, ZDPortalCallback.FieldsTranslatedValuesCallback callback, ZDPortalCallback.FieldsTranslatedValuesCallback translatedValuesCallback) {
        super(ticketRepository, params, callback);
        this.translatedValuesCallback = translatedValuesCallback;
    }

    @Override // com.zoho.desk.asap.api.repositorys.BaseRequestTask, java.lang.Runnable
    public final void run() {
        super.run();
        // No request and no callback follow when the base run left an exception.
        if (this.exception != null) {
            return;
        }
        DeskBaseAPIRepository.networkInterface.getTicketFieldsTranslatedValues(this.params, this.authToken).enqueue(new FieldsTranslatedDownloadHandler(this));
    }
}
