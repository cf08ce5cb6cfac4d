/*
 * Plain mutable holder for an option's name, value, label, extra text and index.
 */
package com.zoho.desk.asap.asap_tickets.entities;

public final class TicketOptionRecord 
{
    public String name;
    public String value;
    public String label;
    public String extra;
    public int index;
}
