/*
 * Holds one ticket thread entry as Gson maps it from JSON. Like the comment entity, it keeps
 * responder and attachment data in both flat and object forms; getters fill an empty form from the
 * other and cache it in the field. The attachment flag is stored twice, as boolean hasAttach and
 * as int hasAttachVal, where -1 means not yet derived. Each of their getters derives its value
 * from the other. The sender email is taken from the from map when no fromEmail is set.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketThreadEntity extends TicketActivityEntity{


    @SerializedName("rowId")
    private int rowId;

    @SerializedName("ticketId")
    private String ticketId;


    @SerializedName("channel")
    private String channel;

    @SerializedName("content")
    private String content;


    @SerializedName("direction")
    private String direction;


    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;


    @SerializedName("attachments")
    private ArrayList<ASAPAttachment> attachments = new ArrayList<>();

    @SerializedName("isDraft")
    private boolean isDraft;

    @SerializedName("fromEmail")
    private String fromEmail;

    @SerializedName("hasAttach")
    private boolean hasAttach;


    /**
     * -1 marks the value as not yet derived; getHasAttachVal replaces it with 1 or 0 based on
     * hasAttach.
     */
    @SerializedName("hasAttachVal")
    private int hasAttachVal = -1;

    @SerializedName("responderId")
    private String responderId;

    @SerializedName("responderName")
    private String responderName;

    @SerializedName("summary")
    private String summary;

    @SerializedName("responderURL")
    private String responderURL;

    @SerializedName("createdTime")
    private String createdTime;

    /**
     * The value of its first entry becomes fromEmail whenever fromEmail is null or empty.
     */
    @SerializedName("from")
    private HashMap<String, String> from;

    @SerializedName("isShowing")
    private boolean isShowing = false;

    @SerializedName("isLoaded")
    private boolean isLoaded = false;

    @SerializedName("attachmentsString")
    private String attachmentsString;

    /**
     * On reading, Gson accepts either a "responder" or an "author" JSON key for this field; on
     * writing it uses "responder".
     */
    @SerializedName(value = "responder", alternate = {"author"})
    private ASAPUser responder;


    /**
     * Parses attachmentsString only when the list is null or empty and the string is non-empty,
     * then keeps the parsed list. Malformed JSON makes Gson throw here.
     */
    public ArrayList<ASAPAttachment> getAttachments() {
        if((attachments==null|| attachments.isEmpty()) && !TextUtils.isEmpty(attachmentsString)){
            // The TypeToken subclass carries the generic element type, so Gson creates
            // ASAPAttachment items.
            Type type = new TypeToken<ArrayList<ASAPAttachment>>() {

            }.getType();
            attachments = new Gson().fromJson(attachmentsString, type);
        }
        return attachments;
    }

    /**
     * Builds JSON from the list only when the string is empty and the list is non-empty. Once
     * built, the string is kept even if the list is later replaced.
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

    public String getChannel() {
        return channel;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Takes the first entry in the map's entry-set iteration order. A HashMap does not keep
     * insertion order, so with several entries the value chosen depends on hashing. With a single
     * entry such as {"email": "x"}, the result is "x", and it is stored in fromEmail.
     */
    public String getFromEmail() {
        if(TextUtils.isEmpty(fromEmail) && from!=null && from.size()>0){
            fromEmail = ((Map.Entry) from.entrySet().toArray()[0]).getValue().toString();
        }
        return fromEmail;
    }

    /**
     * Example: with hasAttachVal at -1 and hasAttach true, this stores 1 and returns 1. A later
     * setHasAttach(false) does not change the result, because the value is no longer -1.
     */
    public int getHasAttachVal() {
        if(hasAttachVal==-1)
            hasAttachVal = hasAttach ? 1 : 0;
        return hasAttachVal;
    }

    public String getId() {
        return id;
    }

    /**
     * When there is no responder, builds one from responderName and responderURL and keeps it.
     * Flat fields changed later are not copied into it.
     */
    public ASAPUser getResponder() {
        if(responder==null ){
            responder = new ASAPUser();
            responder.setName(responderName);
            responder.setPhotoURL(responderURL);
        }
        return responder;
    }

    public String getResponderId() {
        return responderId;
    }

    /**
     * A null or empty name takes the responder's name and keeps it in the field.
     */
    public String getResponderName() {
        if(TextUtils.isEmpty(responderName) && responder!=null)
            responderName = responder.getName();
        return responderName;
    }

    /**
     * A null or empty URL takes the responder's photo URL and keeps it in the field.
     */
    public String getResponderURL() {
        if(TextUtils.isEmpty(responderURL) && responder!=null)
            responderURL = responder.getPhotoURL();
        return responderURL;
    }

    public int getRowId() {
        return rowId;
    }

    public String getSummary() {
        return summary;
    }

    public String getTicketId() {
        return ticketId;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Can only turn false into true: when hasAttach is false and hasAttachVal is 1, it stores
     * true. Values of -1 or 0 leave it false. Once true, this method never reverts it.
     */
    public boolean hasAttach() {
        if(!hasAttach)
            hasAttach = hasAttachVal==1 ? true : false;
        return hasAttach;
    }

    public boolean isDraft() {
        return isDraft;
    }

    /**
     * Delegates so that bean-style callers get the same derivation from hasAttachVal.
     */
    public boolean isHasAttach() {
        return hasAttach();
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void setAttachments(ArrayList<ASAPAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setAttachmentsString(String attachmentsString) {
        this.attachmentsString = attachmentsString;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDraft(boolean draft) {
        isDraft = draft;
    }

    public void setFromEmail(String fromEmail) {
        this.fromEmail = fromEmail;
    }

    public void setHasAttach(boolean hasAttach) {
        this.hasAttach = hasAttach;
    }

    /**
     * Passing -1 makes the next getHasAttachVal derive the value from hasAttach again.
     */
    public void setHasAttachVal(int hasAttach) {
        hasAttachVal = hasAttach;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoaded(boolean loaded){
        this.isLoaded = loaded;
    }

    public void setResponder(ASAPUser responder) {
        this.responder = responder;
    }

    public void setResponderId(String responderId) {
        this.responderId = responderId;
    }

    public void setResponderName(String responderName) {
        this.responderName = responderName;
    }

    public void setResponderURL(String responderURL) {
        this.responderURL = responderURL;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Implements the base-class setter, so code holding only a TicketActivityEntity can link this
     * thread entry to a ticket.
     */
    @Override
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
