/*
 * Carries the ticket id and ticket number that Gson reads from the ticketId and ticketNumber keys;
 * both are kept as strings and stay null when their key is absent.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;

public class CommunityTopicTicketMeta {

    @SerializedName("ticketId")
    private String ticketId;

    @SerializedName("ticketNumber")
    private String ticketNumber;

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
