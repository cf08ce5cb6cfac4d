/*
 * Gson model of a community topic as the server sends it: text fields, counts, flags, the creator,
 * tags, attachments and ticket data, each exposed through a getter and a setter. Gson fills the
 * fields directly, so the getter and setter names play no part in parsing. Strings, objects and
 * lists absent from the JSON stay null, and the three flags stay false.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class CommunityTopic {

    @SerializedName("id")
    private String id;

    @SerializedName("subject")
    private String subject;

    @SerializedName("content")
    private String content;

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    /**
     * A plain string here, while an ASAPUser's label is an ASAPUserLabel object.
     */
    @SerializedName("label")
    private String label;

    /**
     * Parsed into ASAPUser, including that user's nested label.
     */
    @SerializedName("creator")
    private ASAPUser creator;

    /**
     * Times are kept as received, and this class does no parsing or time-zone handling on them.
     */
    @SerializedName("createdTime")
    private String createdTime;

    @SerializedName("latestCommentTime")
    private String latestCommentTime;

    /**
     * Counts are strings, so parse them before comparing: as text, "9" sorts after "10".
     */
    @SerializedName("commentCount")
    private String commentCount;

    @SerializedName("likeCount")
    private String likeCount;

    @SerializedName("viewCount")
    private String viewCount;

    /**
     * Primitive flag, so an absent key and a false value look the same.
     */
    @SerializedName("isFollowing")
    private boolean isFollowing;

    @SerializedName("notifyMe")
    private boolean notifyMe;

    @SerializedName("isDraft")
    private boolean isDraft;

    /**
     * Tags arrive as a JSON array, and a missing array leaves the list null, not empty.
     */
    @SerializedName("tag")
    private ArrayList<CommunityTopicTag> tag;

    @SerializedName("attachments")
    private ArrayList<ASAPAttachment> attachments;

    /**
     * Nested ticket metadata in CommunityTopicTicketMeta, null when the key is absent.
     */
    @SerializedName("ticket")
    private CommunityTopicTicketMeta ticket;

    /**
     * Permalink and webUrl are kept as two separate strings, as received.
     */
    @SerializedName("permalink")
    private String permalink;

    @SerializedName("webUrl")
    private String webUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getLatestCommentTime() {
        return latestCommentTime;
    }

    public void setLatestCommentTime(String latestCommentTime) {
        this.latestCommentTime = latestCommentTime;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * The bean-style pair isFollowing and setFollowing reads and writes the same field that Gson
     * fills from the "isFollowing" key.
     */
    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public boolean isNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    public boolean isDraft() {
        return isDraft;
    }

    public void setDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    /**
     * Returns the stored list itself, so changes made through it change this topic.
     */
    public ArrayList<CommunityTopicTag> getTag() {
        return tag;
    }

    public void setTag(ArrayList<CommunityTopicTag> tag) {
        this.tag = tag;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }

    /**
     * Keeps the given list by reference, without copying it.
     */
    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }

    public CommunityTopicTicketMeta getTicket() {
        return ticket;
    }

    public void setTicket(CommunityTopicTicketMeta ticket) {
        this.ticket = ticket;
    }

    public String getPermalink() {
        return permalink;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
