/*
 * Declares the comment-cache operations that TicketCommentDAOImpl implements, plus one concrete
 * sync that replaces a ticket's stored comments with a new list.
 */
package com.zoho.desk.asap.asap_tickets.localdata;

import androidx.annotation.Keep;

import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity;

import java.util.ArrayList;
import java.util.List;

@Keep
public abstract class TicketCommentDAO {
    public abstract void insertTicketComments(List<TicketCommentEntity> ticketComments);

    public abstract void insertTicketComment(TicketCommentEntity ticketComment);

    public abstract List<TicketCommentEntity> getTicketComments(String ticketId);

    public abstract TicketCommentEntity getTicketComment(String threadId);

    public abstract void deleteTicketComments();

    public abstract void deleteTicketComments(String ticketId);

    public abstract void deleteTicketComment(String threadId);

    public abstract void updateTicketComment(TicketCommentEntity ticketComment);

    /**
     * Deleting first means comments absent from the new list do not survive. The implementation
     * wraps both calls in one transaction, so a failed insert also undoes the delete.
     */
    public void ticketCommentsSync(String ticketId, ArrayList<TicketCommentEntity> ticketComments) {
        deleteTicketComments(ticketId);
        insertTicketComments(ticketComments);
    }
}
