/*
 * Abstract base: every ticket activity entry takes a ticket id and reports a type string.
 */
package com.zoho.desk.asap.asap_tickets.entities;

public abstract class  TicketActivityEntity {

    public abstract void setTicketId(String ticketId);
    public abstract String getType();
}
