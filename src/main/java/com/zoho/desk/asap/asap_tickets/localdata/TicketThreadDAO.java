/*
 * Declares the thread-cache operations and one concrete sync that replaces a ticket's stored
 * threads with a new list.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;

import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity;

import java.util.ArrayList;
import java.util.List;

@Keep
public abstract class TicketThreadDAO {
    public abstract void insertTicketThreads(List<TicketThreadEntity> ticketThreads);

    public abstract void insertTicketThread(TicketThreadEntity ticketThread);

    public abstract List<TicketThreadEntity> getTicketThreads(String ticketId);

    public abstract TicketThreadEntity getTicketThread(String threadId);

    public abstract void deleteTicketThreads();

    public abstract void deleteTicketThreads(String ticketId);

    public abstract int updateTicketThread(TicketThreadEntity ticketThread);

    /**
     * Deleting first means threads absent from the new list do not survive; this method opens no
     * transaction itself, and an empty list leaves the ticket with no threads.
     */
    public void ticketThreadsSync(String ticketId, ArrayList<TicketThreadEntity> ticketThreads) {
        deleteTicketThreads(ticketId);
        insertTicketThreads(ticketThreads);
    }
}
