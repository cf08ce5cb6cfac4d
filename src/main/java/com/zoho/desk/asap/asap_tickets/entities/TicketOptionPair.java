/*
 * Plain mutable holder for one option's name, value, label and index.
 */
package com.zoho.desk.asap.asap_tickets.entities;

public final class TicketOptionPair 
{
    public String name;
    public String value;
    public String label;
    public int index;
}
