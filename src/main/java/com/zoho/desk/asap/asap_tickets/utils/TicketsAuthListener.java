/*
 * Clears locally stored ticket data and repository caches through TicketsManager whenever the SDK
 * reports a successful sign-in.
 */
package com.zoho.desk.asap.asap_tickets.utils;

import android.content.Context;

import com.zoho.desk.asap.api.util.APIProviderContract;

public final class TicketsAuthListener implements APIProviderContract.AuthenticationContract {
    public final TicketsManager manager;
    /**
     * Uses the manager passed in, which need not be the shared instance.
     */
    public TicketsAuthListener(TicketsManager instance) {
        this.manager=instance;
    }

    @Override
    public final void signInSuccess(Context context) {
        manager.clearTicketData(context);
    }
}
