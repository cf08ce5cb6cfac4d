/*
 * Models one support ticket as Gson reads it from JSON. Each @SerializedName field takes the value
 * of its key, and nested objects become ASAPAccount, ASAPUser, Product and Layout instances. The
 * contact stays an untyped JsonObject, and the custom fields become a string map. Every accessor
 * only reads or replaces its field, with no checks and no copying. Times, counts and status values
 * stay as raw strings, hasBluePrint defaults to false, and any other absent key leaves its field
 * null.
 */
package com.zoho.desk.asap.api.response;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.HashMap;

public class Ticket {

    @SerializedName("id")
    private String id;

    /**
     * This comes from a separate key from id. The class neither derives one from the other nor
     * checks that both are set.
     */
    @SerializedName("ticketNumber")
    private String ticketNumber;

    @SerializedName("subject")
    private String subject;

    @SerializedName("description")
    private String description;

    @SerializedName("status")
    private String status;

    /**
     * This is read independently of status, and no mapping between the two is applied. A caller
     * should read whichever key it needs rather than infer one from the other.
     */
    @SerializedName("statusType")
    private String statusType;

    @SerializedName("priority")
    private String priority;

    @SerializedName("channel")
    private String channel;

    @SerializedName("classification")
    private String classification;

    @SerializedName("category")
    private String category;

    @SerializedName("subCategory")
    private String subCategory;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("departmentId")
    private String departmentId;

    /**
     * This holds only the id. The layoutDetails key is read into a separate Layout field, and
     * neither field fills the other.
     */
    @SerializedName("layoutId")
    private String layoutId;

    /**
     * This sits beside the nested product object below. Both come straight from the JSON, and a
     * setter on one does not touch the other, so they can disagree.
     */
    @SerializedName("productId")
    private String productId;

    @SerializedName("language")
    private String language;

    /**
     * This is kept as text and never parsed here, so comparing due dates means parsing them in the
     * JSON's format first. It is null when the key is absent.
     */
    @SerializedName("dueDate")
    private String dueDate;

    @SerializedName("createdTime")
    private String createdTime;

    @SerializedName("modifiedTime")
    private String modifiedTime;

    @SerializedName("resolution")
    private String resolution;

    /**
     * This and threadCount are strings, so a total needs Integer.parseInt on each. For example,
     * "2" and "5" give 7 that way, whereas string concatenation would give "25".
     */
    @SerializedName("commentCount")
    private String commentCount;

    @SerializedName("threadCount")
    private String threadCount;

    @SerializedName("webUrl")
    private String webUrl;

    @SerializedName("account")
    private ASAPAccount account;

    @SerializedName("assignee")
    private ASAPUser assignee;

    @SerializedName("product")
    private Product product;

    /**
     * This is left as a raw Gson JsonObject rather than a typed class. Callers read members by
     * name, and contact.get(name) returns null when no member has that name.
     */
    @SerializedName("contact")
    private JsonObject contact;

    /**
     * JSON object keys become map keys and values are held as strings. The field has no
     * initializer, so the map is null, not empty, when the key is absent.
     */
    @SerializedName("customFields")
    private HashMap<String, String> customFields;

    /**
     * This has a getter at the end of the class but no setter, so only deserialization sets it.
     */
    @SerializedName("onholdTime")
    private String onholdTime;

    @SerializedName("layoutDetails")
    private Layout layoutDetails;

    @SerializedName("secondaryContacts")
    private ArrayList<String> secondaryContacts;

    /**
     * This is a primitive, so it is false when the key is absent or null. Read it through
     * hasBluePrint(), not a get or is accessor.
     */
    @SerializedName("hasBluePrint")
    private boolean hasBluePrint;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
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

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getThreadCount() {
        return threadCount;
    }

    public void setThreadCount(String threadCount) {
        this.threadCount = threadCount;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public ASAPAccount getAccount() {
        return account;
    }

    public void setAccount(ASAPAccount account) {
        this.account = account;
    }

    public ASAPUser getAssignee() {
        return assignee;
    }

    public void setAssignee(ASAPUser assignee) {
        this.assignee = assignee;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public JsonObject getContact() {
        return contact;
    }

    public void setContact(JsonObject contact) {
        this.contact = contact;
    }

    /**
     * This returns the stored map itself, so a caller's put or remove changes this ticket's custom
     * fields.
     */
    public HashMap<String, String> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(HashMap<String, String> customFields) {
        this.customFields = customFields;
    }

    public Layout getLayoutDetails() {
        return layoutDetails;
    }

    public void setLayoutDetails(Layout layoutDetails) {
        this.layoutDetails = layoutDetails;
    }

    /**
     * This also returns the list object itself, which is null when the JSON has no
     * secondaryContacts key.
     */
    public ArrayList<String> getSecondaryContacts() {
        return secondaryContacts;
    }

    public void setSecondaryContacts(ArrayList<String> secondaryContacts) {
        this.secondaryContacts = secondaryContacts;
    }

    public boolean hasBluePrint() {
        return hasBluePrint;
    }

    public void setHasBluePrint(boolean hasBluePrint) {
        this.hasBluePrint = hasBluePrint;
    }

    public String getOnholdTime() {
        return onholdTime;
    }
}
