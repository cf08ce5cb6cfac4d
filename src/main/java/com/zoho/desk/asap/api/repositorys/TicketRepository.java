/*
 * Ticket API repository built from an Android Context; its static instance field is not set here.
 */
package com.zoho.desk.asap.api.repositorys;

import android.content.Context;

public final class TicketRepository extends DeskBaseAPIRepository {
    public static TicketRepository instance;

    public TicketRepository(Context context) {
        super(context);
    }
}
