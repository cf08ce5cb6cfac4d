/*
 * Adapts a stored target object to the SDK's clear-data callback and picks the action by an
 * integer kind.
 */
package com.zoho.desk.asap.asap_tickets.utils;

import android.content.Context;

import com.zoho.desk.asap.api.util.APIProviderContract;

public final class ClearDataDispatcher implements APIProviderContract.ClearDataContract {
    public final Object target;
    public final int kind;

    public ClearDataDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 needs a TicketsManager target. (DeskCommonUtil registers its own clearing.)
     */
    @Override
    public final void clearData(Context context) {
        // Only kind 0 does anything; any other kind returns without clearing, and a target of
        // another type fails with a ClassCastException.
        switch (kind) {
            case 0:
                ((TicketsManager) target).clearTicketData(context);
                break;
        }
    }

}
