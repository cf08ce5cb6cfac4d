/*
 * Holds one ticket thread entry as parsed by Gson, with the ticket it belongs to, its channel and
 * direction, and its content. The author and attachments are nested response types. TicketThreads
 * wraps a list of these. The getters and setters only read and write the fields; no value is
 * checked or converted, and string fields whose keys are absent stay null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketThread {

    @SerializedName("id")
    private String id;

    /**
     * The owning ticket's id, separate from this entry's own id above and from rowId below.
     */
    @SerializedName("ticketId")
    private String ticketId;

    @SerializedName("rowId")
    private String rowId;

    @SerializedName("type")
    private String type;

    @SerializedName("channel")
    private String channel;

    @SerializedName("direction")
    private String direction;

    /**
     * summary and content are separate keys, each with its own value; contentType travels
     * alongside content as another plain string.
     */
    @SerializedName("summary")
    private String summary;

    @SerializedName("content")
    private String content;

    @SerializedName("contentType")
    private String contentType;

    @SerializedName("status")
    private String status;

    /**
     * Kept as the raw string from the response; nothing here parses it into a date.
     */
    @SerializedName("createdTime")
    private String createdTime;

    /**
     * Primitive flags: isDraft and showing read as false when their keys are absent.
     */
    @SerializedName("isDraft")
    private boolean isDraft;

    /**
     * The field and key are named showing without the is prefix, while the getter is isShowing and
     * the setter is setShowing.
     */
    @SerializedName("showing")
    private boolean showing;

    @SerializedName("author")
    private ASAPUser author;

    /**
     * No initializer, so the list is null, not empty, when the key is missing.
     */
    @SerializedName("attachments")
    private ArrayList<ASAPAttachment> attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public String getRowId() {
        return rowId;
    }

    public void setRowId(String rowId) {
        this.rowId = rowId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public ASAPUser getAuthor() {
        return author;
    }

    public void setAuthor(ASAPUser author) {
        this.author = author;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }
}
