/*
 * Holds one ticket comment as read from a JSON response by Gson, which fills each field from the
 * key named in its SerializedName annotation rather than from the Java field name. The commenter
 * and attachments nest other response types, so one parse builds the whole tree. The getters and
 * setters only read and write the fields, and nothing is validated or converted.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TicketComment {

    @SerializedName("id")
    private String id;

    @SerializedName("content")
    private String content;

    @SerializedName("contentType")
    private String contentType;

    /**
     * Both timestamps stay as the raw strings from the response; nothing in this class parses
     * them.
     */
    @SerializedName("commentedTime")
    private String commentedTime;

    @SerializedName("modifiedTime")
    private String modifiedTime;

    /**
     * A primitive, so a response without the key leaves it false.
     */
    @SerializedName("isPublic")
    private boolean isPublic;

    @SerializedName("commenter")
    private ASAPUser commenter;

    /**
     * No initializer, so this stays null when the response omits the key, unlike the data lists of
     * the wrapper classes.
     */
    @SerializedName("attachments")
    private ArrayList<ASAPAttachment> attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCommentedTime() {
        return commentedTime;
    }

    public void setCommentedTime(String commentedTime) {
        this.commentedTime = commentedTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public ASAPUser getCommenter() {
        return commenter;
    }

    public void setCommenter(ASAPUser commenter) {
        this.commenter = commenter;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }
}
