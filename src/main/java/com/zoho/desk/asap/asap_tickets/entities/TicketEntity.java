/*
 * Holds a ticket as Gson maps it from JSON. It keeps nested objects (account, assignee, creator,
 * modifiedBy) alongside flat copies of their id, name and photo URL. Each flat getter returns its
 * own field when non-empty; otherwise it reads the matching nested object and stores that value,
 * so the first read fills the flat field. The nested-object getters return their fields as they
 * are and never build objects from the flat values. getPriority likewise swaps an empty value for
 * a placeholder and stores it. All other accessors simply read or write a field.
 */
package com.zoho.desk.asap.asap_tickets.entities;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zoho.desk.asap.api.response.ASAPAccount;
import com.zoho.desk.asap.api.response.ASAPUser;

public class TicketEntity {

    /**
     * Stays 0 when the JSON has no rowId key, because Gson leaves an absent primitive at its
     * default.
     */
    @SerializedName("rowId")
    private int rowId;


    @SerializedName("id")
    private String id;

    @SerializedName("departmentId")
    private String departmentId;

    @SerializedName("accountId")
    private String accountId;

    /**
     * Read only by getAccountId, as the fallback when accountId is null or empty. No setter
     * exists, so it is set only through deserialization.
     */
    @SerializedName("account")
    private ASAPAccount account;

    @SerializedName("category")
    private String category;

    @SerializedName("classification")
    private String classification;

    @SerializedName("subject")
    private String subject;


    @SerializedName("layoutId")
    private String layoutId;

    @SerializedName("modifiedTime")
    private String modifiedTime;

    @SerializedName("modifiedByUserID")
    private String modifiedByUserID;


    @SerializedName("status")
    private String status;

    @SerializedName("priority")
    private String priority;

    @SerializedName("contactId")
    private String contactId;


    @SerializedName("description")
    private String description;

    @SerializedName("ticketNumber")
    private String ticketNumber;

    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("createdTime")
    private String createdTime;

    @SerializedName("assigneeId")
    private String assigneeId;

    @SerializedName("filterType")
    private String filterType;

    @SerializedName("filterStatus")
    private String filterStatus;

    @SerializedName("closedTime")
    private String closedTime;

    /**
     * Held as text exactly as received and never parsed into a number here; threadCount is handled
     * the same way.
     */
    @SerializedName("commentCount")
    private String commentCount;

    @SerializedName("resolution")
    private String resolution;

    @SerializedName("productId")
    private String productId;


    @SerializedName("language")
    private String language;


    /**
     * One opaque string here. This class neither parses it nor builds it, unlike the comment and
     * thread entities, which pair a string with a list.
     */
    @SerializedName("attachments")
    private String attachments;

    @SerializedName("phone")
    private String phone;


    @SerializedName("responseDueDate")
    private String responseDueDate;

    /**
     * False when the JSON omits it.
     */
    @SerializedName("hasBlueprint")
    private boolean hasBlueprint;


    /**
     * Flat copy that getCreatorName fills from the creator object when it is empty.
     */
    @SerializedName("creatorName")
    private String creatorName;

    @SerializedName("modifiedByUserName")
    private String modifiedByUserName;

    @SerializedName("assigneeName")
    private String assigneeName;


    @SerializedName("creatorPhotoURL")
    private String creatorPhotoURL;


    @SerializedName("modifiedByUserPhotoURL")
    private String modifiedByUserPhotoURL;

    @SerializedName("assigneePhotoURL")
    private String assigneePhotoURL;

    @SerializedName("channel")
    private String channel;

    @SerializedName("email")
    private String email;


    @SerializedName("threadCount")
    private String threadCount;



    /**
     * Source for the assigneeId, assigneeName and assigneePhotoURL fallbacks whenever those flat
     * fields are null or empty.
     */
    @SerializedName("assignee")
    private ASAPUser assignee;

    @SerializedName("modifiedBy")
    private ASAPUser modifiedBy;

    @SerializedName("creator")
    private ASAPUser creator;

    /**
     * TextUtils.isEmpty treats null and "" alike, so either value triggers the fallback. For
     * example, if accountId is null and the account's id is "A1", the method returns "A1" and
     * stores it, so later reads skip the account object.
     */
    public String getAccountId() {
        if(TextUtils.isEmpty(accountId) && account!=null)
            accountId = account.getId();
        return accountId;
    }

    /**
     * Never built from the flat assignee fields, so this can be null even when assigneeId or
     * assigneeName is set.
     */
    public ASAPUser getAssignee() {
        return assignee;
    }

    /**
     * Example: if assigneeId is "" and the assignee's id is "U7", this returns "U7" and writes it
     * into assigneeId. With no assignee object it returns the empty value unchanged.
     */
    public String getAssigneeId() {
        if(TextUtils.isEmpty(assigneeId) && assignee!=null)
            assigneeId = assignee.getId();
        return assigneeId;
    }

    /**
     * Same fallback-and-store rule as getAssigneeId, using the assignee's name.
     */
    public String getAssigneeName() {
        if(TextUtils.isEmpty(assigneeName) && assignee!=null)
            assigneeName = assignee.getName();
        return assigneeName;
    }

    /**
     * Same fallback-and-store rule, using the assignee's photo URL.
     */
    public String getAssigneePhotoURL() {
        if(TextUtils.isEmpty(assigneePhotoURL) && assignee!=null)
            assigneePhotoURL = assignee.getPhotoURL();
        return assigneePhotoURL;
    }

    public String getAttachments() {
        return attachments;
    }

    public String getCategory() {
        return category;
    }

    public String getChannel() {
        return channel;
    }

    public String getClassification() {
        return classification;
    }

    public String getClosedTime() {
        return closedTime;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getContactId() {
        return contactId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    /**
     * Returned as is. Unlike the comment entity's getCommenter, it is never built from creatorName
     * or creatorPhotoURL.
     */
    public ASAPUser getCreator() {
        return creator;
    }

    /**
     * A null or empty creatorName takes the creator object's name, which is then kept in the
     * field.
     */
    public String getCreatorName() {
        if(TextUtils.isEmpty(creatorName) && creator!=null)
            creatorName = creator.getName();
        return creatorName;
    }

    /**
     * A null or empty URL takes the creator's photo URL, which is then cached in the field.
     */
    public String getCreatorPhotoURL() {
        if(TextUtils.isEmpty(creatorPhotoURL) && creator!=null)
            creatorPhotoURL = creator.getPhotoURL();
        return creatorPhotoURL;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDescription() {
        return description;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getEmail() {
        return email;
    }

    public String getFilterStatus() {
        return filterStatus;
    }

    public String getFilterType() {
        return filterType;
    }

    public String getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLayoutId() {
        return layoutId;
    }

    /**
     * Returned as is and never built from the flat modifiedBy fields.
     */
    public ASAPUser getModifiedBy() {
        return modifiedBy;
    }

    /**
     * A null or empty id takes modifiedBy's id and stores it, so later reads no longer look at the
     * object.
     */
    public String getModifiedByUserID() {
        if(TextUtils.isEmpty(modifiedByUserID) && modifiedBy!=null)
            modifiedByUserID = modifiedBy.getId();
        return modifiedByUserID;
    }

    /**
     * Same fallback-and-store rule, using modifiedBy's name.
     */
    public String getModifiedByUserName() {
        if(TextUtils.isEmpty(modifiedByUserName) && modifiedBy!=null)
            modifiedByUserName = modifiedBy.getName();
        return modifiedByUserName;
    }

    /**
     * Same fallback-and-store rule, using modifiedBy's photo URL.
     */
    public String getModifiedByUserPhotoURL() {
        if(TextUtils.isEmpty(modifiedByUserPhotoURL) && modifiedBy!=null)
            modifiedByUserPhotoURL = modifiedBy.getPhotoURL();
        return modifiedByUserPhotoURL;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * A null or empty priority becomes the placeholder "-None-" and is written into the field. Any
     * later serialization of this object therefore carries the placeholder and not an empty value.
     */
    public String getPriority() {
        if(TextUtils.isEmpty(priority))
            priority="-None-";
        return priority;
    }

    public String getProductId() {
        return productId;
    }

    public String getResolution() {
        return resolution;
    }

    public String getResponseDueDate() {
        return responseDueDate;
    }

    public int getRowId() {
        return rowId;
    }

    public String getStatus() {
        return status;
    }

    public String getSubject() {
        return subject;
    }

    public String getThreadCount() {
        return threadCount;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public boolean isHasBlueprint() {
        return hasBlueprint;
    }

    /**
     * A non-empty value here takes precedence over account's id. Setting null or "" makes the next
     * getAccountId fall back to the account object again.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Does not clear assigneeId, assigneeName or assigneePhotoURL. Once those were filled by a
     * getter, they keep the old assignee's values.
     */
    public void setAssignee(ASAPUser assignee) {
        this.assignee = assignee;
    }

    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }

    public void setAssigneeName(String assigneeName) {
        this.assigneeName = assigneeName;
    }

    public void setAssigneePhotoURL(String assigneePhotoURL) {
        this.assigneePhotoURL = assigneePhotoURL;
    }

    public void setAttachments(String attachments) {
        this.attachments = attachments;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setClosedTime(String closedTime) {
        this.closedTime = closedTime;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Leaves cached creatorName and creatorPhotoURL as they are, so only empty flat fields pick up
     * data from the new creator.
     */
    public void setCreator(ASAPUser creator) {
        this.creator = creator;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreatorPhotoURL(String creatorPhotoURL) {
        this.creatorPhotoURL = creatorPhotoURL;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFilterStatus(String filterStatus) {
        this.filterStatus = filterStatus;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setHasBlueprint(boolean hasBlueprint) {
        this.hasBlueprint = hasBlueprint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    /**
     * Flat modifiedBy fields that were already filled are not reset, so only empty ones will read
     * from this new object.
     */
    public void setModifiedBy(ASAPUser modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedByUserID(String modifiedByUserID) {
        this.modifiedByUserID = modifiedByUserID;
    }

    public void setModifiedByUserName(String modifiedByUserName) {
        this.modifiedByUserName = modifiedByUserName;
    }

    public void setModifiedByUserPhotoURL(String modifiedByUserPhotoURL) {
        this.modifiedByUserPhotoURL = modifiedByUserPhotoURL;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Passing null or "" makes the next getPriority return and store "-None-".
     */
    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setResponseDueDate(String responseDueDate) {
        this.responseDueDate = responseDueDate;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThreadCount(String threadCount) {
        this.threadCount = threadCount;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
}
