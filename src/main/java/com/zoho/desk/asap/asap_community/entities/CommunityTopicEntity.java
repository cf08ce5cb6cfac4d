/*
 * Gson-mapped model of a community topic, holding subject, content, creator, counts, flags, tags,
 * attachments and linked ticket data, each keyed by its @SerializedName JSON name. Every accessor
 * reads or writes one field directly, with no validation or copying. Several fields can be reached
 * through more than one accessor, such as a getIsX/isX pair for reading a flag and a setX/setIsX
 * pair for writing it. Both members of a pair touch the same field, so mixing the two styles gives
 * consistent results.
 */
package com.zoho.desk.asap.asap_community.entities;

import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.ASAPUser;
import com.zoho.desk.asap.api.response.CommunityTopicTag;
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CommunityTopicEntity {

    /**
     * Attachments and tags start as empty lists, so a topic whose JSON omits them yields empty
     * lists; a setter can still replace them with null.
     */
    @SerializedName("attachments")
    private ArrayList<ASAPAttachment> attachments = new ArrayList();
    /**
     * Explicit null initializers here and on lastCommenter and webUrl match Java's default, so
     * these fields are null until JSON or a setter fills them.
     */
    @SerializedName("bestCommentId")
    private String bestCommentId = null;
    @SerializedName("categoryId")
    private String categoryId;
    /**
     * Counts are kept as strings exactly as delivered, and the same holds for followersCount,
     * likeCount and viewCount. Callers that do arithmetic must parse them, and a missing value
     * stays null rather than zero.
     */
    @SerializedName("commentCount")
    private String commentCount;
    @SerializedName("content")
    private String content;
    @SerializedName("createdTime")
    private String createdTime;
    @SerializedName("creator")
    private ASAPUser creator;
    @SerializedName("followersCount")
    private String followersCount;
    @SerializedName("id")
    private String id;
    /**
     * The JSON key for this flag is isContentLoaded. It starts false and is written by both
     * isContentLoaded(boolean) and setContentLoaded.
     */
    @SerializedName("isContentLoaded")
    private boolean isContentLoaded = false;
    @SerializedName("isDraft")
    private boolean isDraft;
    @SerializedName("isFollowing")
    private boolean isFollowing;
    @SerializedName("isLocked")
    private boolean isLocked;
    @SerializedName("isSticky")
    private boolean isSticky;
    @SerializedName("isVoted")
    private boolean isVoted;
    @SerializedName("label")
    private String label;
    /**
     * The last commenter is a full user object rather than an id, so it stays null when the data
     * carries no commenter.
     */
    @SerializedName("lastCommenter")
    private ASAPUser lastCommenter = null;
    @SerializedName("latestCommentTime")
    private String latestCommentTime;
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("notifyMe")
    private boolean notifyMe;
    @SerializedName("permalink")
    private String permalink;
    @SerializedName("status")
    private String status;
    @SerializedName("subject")
    private String subject;
    @SerializedName("tag")
    private ArrayList<CommunityTopicTag> tag = new ArrayList();
    /**
     * Ticket metadata is a single object, null when the topic JSON has no ticket key.
     */
    @SerializedName("ticket")
    private CommunityTopicTicketMeta ticket;
    @SerializedName("type")
    private String type;
    @SerializedName("viewCount")
    private String viewCount;
    @SerializedName("webUrl")
    private String webUrl = null;


    /**
     * Despite its is-prefix, this overload is a setter: it takes a flag and stores it in
     * isContentLoaded, with the same effect as setContentLoaded.
     */
    public void isContentLoaded(boolean contentLoaded) {
      this.isContentLoaded=contentLoaded;
    }

    public boolean isContentLoaded() {
        return this.isContentLoaded;
    }

    public ArrayList<ASAPAttachment> getAttachments() {
        return this.attachments;
    }

    public String getBestCommentId() {
        return this.bestCommentId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCommentCount() {
        return this.commentCount;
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

    public String getFollowersCount() {
        return this.followersCount;
    }

    public String getId() {
        return this.id;
    }

    /**
     * getIsDraft through getIsVoted read the same fields as isDraft, isFollowing, isLocked,
     * isSticky and isVoted below, so each pair always returns the same value.
     */
    public boolean getIsDraft() {
        return this.isDraft;
    }

    public boolean getIsFollowing() {
        return this.isFollowing;
    }

    public boolean getIsLocked() {
        return this.isLocked;
    }

    public boolean getIsSticky() {
        return this.isSticky;
    }

    public boolean getIsVoted() {
        return this.isVoted;
    }

    public String getLabel() {
        return this.label;
    }

    public ASAPUser getLastCommenter() {
        return this.lastCommenter;
    }

    public String getLatestCommentTime() {
        return this.latestCommentTime;
    }

    public String getLikeCount() {
        return this.likeCount;
    }

    /**
     * getNotifyMe and isNotifyMe both read notifyMe, and setNotifyMe is the only writer of that
     * field.
     */
    public boolean getNotifyMe() {
        return this.notifyMe;
    }

    public String getPermalink() {
        return this.permalink;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubject() {
        return this.subject;
    }

    public ArrayList<CommunityTopicTag> getTag() {
        return this.tag;
    }

    /**
     * Returns the very list that getTag returns, so a change made through one is seen through the
     * other.
     */
    public ArrayList<CommunityTopicTag> getTags() {
        return this.tag;
    }

    public CommunityTopicTicketMeta getTicket() {
        return this.ticket;
    }

    public String getType() {
        return this.type;
    }

    public String getViewCount() {
        return this.viewCount;
    }

    public String getWebUrl() {
        return this.webUrl;
    }

    public boolean isDraft() {
        return this.isDraft;
    }

    public boolean isFollowing() {
        return this.isFollowing;
    }

    public boolean isLocked() {
        return this.isLocked;
    }

    public boolean isNotifyMe() {
        return this.notifyMe;
    }

    public boolean isSticky() {
        return this.isSticky;
    }

    public boolean isVoted() {
        return this.isVoted;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setBestCommentId(String bestCommentId) {
        this.bestCommentId = bestCommentId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentLoaded(boolean contentLoaded) {
        this.isContentLoaded = contentLoaded;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }

    /**
     * setDraft and setIsDraft both write isDraft, as do setFollowing/setIsFollowing,
     * setLocked/setIsLocked, setSticky/setIsSticky and setVoted/setIsVoted for their fields, so
     * the last call wins.
     */
    public void setDraft(boolean draft) {
        this.isDraft = draft;
    }

    public void setFollowersCount(String followersCount) {
        this.followersCount = followersCount;
    }

    public void setFollowing(boolean following) {
        this.isFollowing = following;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDraft(boolean isDraft) {
        this.isDraft = isDraft;
    }

    public void setIsFollowing(boolean isFollowing) {
        this.isFollowing = isFollowing;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setIsSticky(boolean isSticky) {
        this.isSticky = isSticky;
    }

    public void setIsVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLastCommenter(ASAPUser lastCommenter) {
        this.lastCommenter = lastCommenter;
    }

    public void setLatestCommentTime(String latestCommentTime) {
        this.latestCommentTime = latestCommentTime;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLocked(boolean locked) {
        this.isLocked = locked;
    }

    public void setNotifyMe(boolean notifyMe) {
        this.notifyMe = notifyMe;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSticky(boolean sticky) {
        this.isSticky = sticky;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Replaces the list reference itself, so a list returned by an earlier getTag or getTags call
     * is no longer the topic's list afterwards.
     */
    public void setTag(ArrayList<CommunityTopicTag> tag) {
        this.tag = tag;
    }

    public void setTicket(CommunityTopicTicketMeta ticket) {
        this.ticket = ticket;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

    public void setVoted(boolean voted) {
        this.isVoted = voted;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
