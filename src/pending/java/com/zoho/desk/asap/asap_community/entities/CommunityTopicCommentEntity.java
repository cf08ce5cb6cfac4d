package com.zoho.desk.asap.asap_community.entities;

import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.ASAPUser;

import java.util.ArrayList;
import java.util.List;

import k5.b_2;

/**
 * A community comment. Replies are further instances of this class, so one comment can carry a
 * reply tree of any depth.
 */
public class CommunityTopicCommentEntity {
    @b_2("attachments")
    private ArrayList<ASAPAttachment> attachments = new ArrayList();
    @b_2("commentId")
    private String commentId;
    @b_2("content")
    private String content;
    @b_2("contentLoaded")
    private boolean contentLoaded;
    @b_2("createdTime")
    private String createdTime;
    @b_2("creator")
    private ASAPUser creator;
    @b_2("id")
    private String id;
    @b_2("modifiedTime")
    private String modifiedTime;
    @b_2("replies")
    private List<CommunityTopicCommentEntity> replies = new ArrayList();
    @b_2("status")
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
     * Writes the same field as setCommentId, so either setter sets the comment id.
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
