/*
 * Routes a TicketFields reply to its fieldsCallback. A ZDPortalException goes to onException as
 * is, and a success body, cast to TicketFieldsList, goes to onTicketFieldsDownloaded.
 */
package com.zoho.desk.asap.api.repositorys;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.TicketFieldsList;

import network.NetworkCallback;

public final class TicketFieldsDownloadHandler extends NetworkCallback {

    public final TicketFields holder;

    public TicketFieldsDownloadHandler(TicketFields holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(ZDPortalException e) {
        holder.fieldsCallback.onException(e);
    }

    @Override
    public void onSuccess(Object d) {
        // The cast throws if d is not a TicketFieldsList.
        TicketFieldsList response = (TicketFieldsList) d;
        holder.fieldsCallback.onTicketFieldsDownloaded(response);
    }
}
