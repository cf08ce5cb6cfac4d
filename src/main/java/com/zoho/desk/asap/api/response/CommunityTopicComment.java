/*
 * Holds one comment on a community topic as Gson reads it from JSON. Each field's @SerializedName
 * key picks the JSON member it is read from and written to. The getters and setters only read or
 * replace those fields. Nothing is validated or converted, so a key absent from the JSON leaves
 * its field null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class CommunityTopicComment {

    @SerializedName("id")
    private String id;

    @SerializedName("content")
    private String content;

    @SerializedName("status")
    private String status;

    @SerializedName("creator")
    private ASAPUser creator;

    @SerializedName("createdTime")
    private String createdTime;

    @SerializedName("modifiedTime")
    private String modifiedTime;

    /**
     * The count arrives and stays as text, so code that needs a number must parse it: "3" becomes
     * 3 through Integer.parseInt, while a null or non-numeric value makes that parse throw.
     */
    @SerializedName("commentCount")
    private String commentCount;

    /**
     * This field has no initializer, unlike the data lists of the list wrappers, so it stays null
     * when the JSON has no attachments member; check for null before iterating.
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ASAPUser getCreator() {
        return creator;
    }

    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }
}
