/*
 * Holds one ticket comment as Gson maps it from JSON. Commenter and attachment data can each live
 * in two forms: flat strings (commenterName, commenterPhotoURL, attachmentsString) or objects (the
 * commenter user, the attachments list). Several getters fill an empty form from the other one on
 * first read and store the result in the field, so reading can change the object's state. Through
 * the activity base it exposes setTicketId and getType.
 */
package com.zoho.desk.asap.asap_tickets.entities;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.ASAPUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TicketCommentEntity extends TicketActivityEntity{

    @SerializedName("rowId")
    private int rowId;

    @SerializedName("ticketId")
    private String ticketId;


    @SerializedName("commentedTime")
    private String commentedTime;


    @SerializedName("commenterId")
    private String commenterId;

    @SerializedName("commenterName")
    private String commenterName;

    @SerializedName("commenterPhotoURL")
    private String commenterPhotoURL;

    @SerializedName("content")
    private String content;

    @SerializedName("direction")
    private String direction;


    @SerializedName("id")
    private String id;


    @SerializedName("modifiedTime")
    private String modifiedTime;

    @SerializedName("type")
    private String type;

    @SerializedName("attachmentsString")
    private String attachmentsString;

    @SerializedName("isContentLoaded")
    private boolean isContentLoaded = false;

    @SerializedName("commenter")
    private ASAPUser commenter;

    /**
     * Starts as an empty list, and getAttachments treats empty the same as null, so a non-empty
     * attachmentsString is parsed in its place.
     */
    @SerializedName("attachments")
    private ArrayList<ASAPAttachment> attachments = new ArrayList<>();
    /**
     * Parses attachmentsString into the list only when the list is null or empty and the string is
     * non-empty, then keeps the parsed list in the field. For example, with an empty list and a
     * JSON array of two attachments, the first call parses and stores two items and later calls
     * return that stored list. Malformed JSON makes Gson throw from here.
     */
    public ArrayList<ASAPAttachment> getAttachments() {
        if((attachments==null|| attachments.isEmpty()) && !TextUtils.isEmpty(attachmentsString)){
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ASAPAttachment objects and not plain maps.
            Type type = new TypeToken<ArrayList<ASAPAttachment>>() {

            }.getType();
            attachments = new Gson().fromJson(attachmentsString, type);
        }
        return attachments;
    }

    /**
     * Serializes the list to JSON only when the string is empty and the list has at least one
     * item, and caches the result. Once the string is set it is not rebuilt, so a later
     * setAttachments does not change what this returns.
     */
    public String getAttachmentsString() {
        if(TextUtils.isEmpty(attachmentsString)){
            if(attachments!=null && attachments.size()>0) {
                Type gsonType = new TypeToken<List<ASAPAttachment>>() {
                }.getType();
                attachmentsString = new Gson().toJson(attachments);
            }
        }
        return attachmentsString;
    }

    public String getCommentedTime() {
        return commentedTime;
    }

    /**
     * When there is no commenter object, builds one from the flat name and photo URL and keeps it.
     * Later changes to those flat fields do not reach the stored object.
     */
    public ASAPUser getCommenter(){
        if(commenter==null){
            commenter = new ASAPUser();
            commenter.setName(commenterName);
            commenter.setPhotoURL(commenterPhotoURL);
        }
        return commenter;
    }

    public String getCommenterId() {
        return commenterId;
    }

    /**
     * The flat name wins. A null or empty name falls back to the commenter object's name, and that
     * value is written back into the field.
     */
    public String getCommenterName() {
        if(TextUtils.isEmpty(commenterName) && commenter!=null)
            commenterName = commenter.getName();
        return commenterName;
    }

    /**
     * Uses the same fallback as the name: when the flat URL is null or empty, the commenter's
     * photo URL is copied in and kept.
     */
    public String getCommenterPhotoURL() {
        if(TextUtils.isEmpty(commenterPhotoURL) && commenter!=null)
            commenterPhotoURL = commenter.getPhotoURL();
        return commenterPhotoURL;
    }

    public String getContent() {
        return content;
    }

    public String getDirection() {
        return direction;
    }

    public String getId() {
        return id;
    }

    public String getModifiedTime() {
        return modifiedTime;
    }

    public int getRowId() {
        return rowId;
    }

    public String getTicketId() {
        return ticketId;
    }

    @Override
    public String getType() {
        return type;
    }

    public boolean isContentLoaded() {
        return isContentLoaded;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setAttachmentsString(String attachmentsString) {
        this.attachmentsString = attachmentsString;
    }

    public void setCommentedTime(String commentedTime) {
        this.commentedTime = commentedTime;
    }

    public void setCommenter(ASAPUser commenter) {
        this.commenter = commenter;
    }

    public void setCommenterId(String commenterId) {
        this.commenterId = commenterId;
    }

    public void setCommenterName(String commenterName) {
        this.commenterName = commenterName;
    }

    public void setCommenterPhotoURL(String commenterPhotoURL) {
        this.commenterPhotoURL = commenterPhotoURL;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentLoaded(boolean contentLoaded) {
        isContentLoaded = contentLoaded;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifiedTime(String modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    /**
     * Implements the base-class setter, so code holding only a TicketActivityEntity can tie this
     * comment to a ticket.
     */
    @Override
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
