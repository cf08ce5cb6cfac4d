/*
 * Gson-mapped model of one community topic comment, where each field's @SerializedName key names
 * the JSON property it is read from and written to. Getters and setters read and write the fields
 * directly, with no checks or copies, so a list handed out or passed in stays shared with the
 * caller. Replies hold the same type, which lets a comment carry a tree of nested replies.
 */
package com.zoho.desk.asap.asap_community.entities;

import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.ASAPUser;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommunityTopicCommentEntity {
    /**
     * Starts as an empty list, so a comment built here, or read from JSON without this key,
     * reports no attachments rather than null.
     */
    @SerializedName("attachments")
    private ArrayList<ASAPAttachment> attachments = new ArrayList();
    @SerializedName("commentId")
    private String commentId;
    @SerializedName("content")
    private String content;
    @SerializedName("contentLoaded")
    private boolean contentLoaded;
    @SerializedName("createdTime")
    private String createdTime;
    @SerializedName("creator")
    private ASAPUser creator;
    @SerializedName("id")
    private String id;
    @SerializedName("modifiedTime")
    private String modifiedTime;
    /**
     * Each reply is itself a comment entity with its own replies list, so the structure nests as
     * deep as the data goes; like attachments it starts empty.
     */
    @SerializedName("replies")
    private List<CommunityTopicCommentEntity> replies = new ArrayList();
    @SerializedName("status")
    private String status;

    public ArrayList<ASAPAttachment> getAttachments() {
        return this.attachments;
    }

    public String getCommentId() {
        return this.commentId;
    }

    public String getContent() {
        return this.content;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public ASAPUser getCreator() {
        return this.creator;
    }

    public String getId() {
        return this.id;
    }

    public String getModifiedTime() {
        return this.modifiedTime;
    }

    public List<CommunityTopicCommentEntity> getReplies() {
        return this.replies;
    }

    public String getStatus() {
        return this.status;
    }

    public boolean isContentLoaded() {
        return this.contentLoaded;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentLoaded(boolean contentLoaded) {
        this.contentLoaded = contentLoaded;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }

    /**
     * Writes the same commentId field as setCommentId, so whichever of the two runs last decides
     * the value.
     */
    public void setGetCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setReplies(List<CommunityTopicCommentEntity> replies) {
        this.replies = replies;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
