/*
 * Models one knowledge-base article as Gson reads it from JSON. The @SerializedName on each field
 * fixes its JSON key, and nested objects become KBCategory, ASAPUser and ASAPAttachment instances.
 * The getters and setters only read or replace a field. Counts, the vote and the timestamps stay
 * as text, lists stay null when absent, and the one boolean defaults to false.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class KBArticle {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("summary")
    private String summary;

    @SerializedName("answer")
    private String answer;

    /**
     * This is filled from its own key, apart from the nested category object below. Nothing here
     * keeps the two in step, so after a setter call they can disagree.
     */
    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("category")
    private KBCategory category;

    @SerializedName("rootCategoryId")
    private String rootCategoryId;

    @SerializedName("locale")
    private String locale;

    @SerializedName("permalink")
    private String permalink;

    @SerializedName("webUrl")
    private String webUrl;

    @SerializedName("createdTime")
    private String createdTime;

    @SerializedName("modifiedTime")
    private String modifiedTime;

    /**
     * This and the three counts below are strings as received, so parse them before comparing or
     * summing. For example, likeCount "7" and dislikeCount "2" give a net of 5 only after
     * Integer.parseInt on each.
     */
    @SerializedName("likeCount")
    private String likeCount;

    @SerializedName("dislikeCount")
    private String dislikeCount;

    @SerializedName("viewCount")
    private String viewCount;

    @SerializedName("commentCount")
    private String commentCount;

    /**
     * This is kept as the raw string from the JSON, and no set of allowed values is enforced here.
     */
    @SerializedName("myVote")
    private String myVote;

    /**
     * This is a primitive, so an absent key leaves it false rather than null. Gson also skips a
     * JSON null for a primitive field.
     */
    @SerializedName("isFollowing")
    private boolean isFollowing;

    @SerializedName("author")
    private ASAPUser author;

    /**
     * Each tag is a plain string. The field has no initializer, so the list is null when the key
     * is absent.
     */
    @SerializedName("tags")
    private ArrayList<String> tags;

    @SerializedName("attachments")
    private ArrayList<ASAPAttachment> attachments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public KBCategory getCategory() {
        return category;
    }

    public void setCategory(KBCategory category) {
        this.category = category;
    }

    public String getRootCategoryId() {
        return rootCategoryId;
    }

    public void setRootCategoryId(String rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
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

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getDislikeCount() {
        return dislikeCount;
    }

    public void setDislikeCount(String dislikeCount) {
        this.dislikeCount = dislikeCount;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getMyVote() {
        return myVote;
    }

    public void setMyVote(String myVote) {
        this.myVote = myVote;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public ASAPUser getAuthor() {
        return author;
    }

    public void setAuthor(ASAPUser author) {
        this.author = author;
    }

    /**
     * This returns the stored list itself, not a copy, so adding to it changes this article.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }
}
