/*
 * Model for a selectable chat option with an id, a display value, a selected flag and a message
 * id. It is read from JSON through Gson's SerializedName keys and passed between Android
 * components as a Parcelable. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them (id, messageId, value, then the flag), which keeps the two in step.
 * clone gives a field-by-field copy.
 */
package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatLayout implements Cloneable,Parcelable{
    @SerializedName("id")
    private String id = "";
    @SerializedName("value")
    private String value = "";
    @SerializedName("isSelected")
    private boolean isSelected = false;
    /**
     * Unlike the other strings, this field starts as null, so toString prints null until it is
     * set.
     */
    @SerializedName("messageId")
    private String messageId;
    public ChatLayout(){

    }

    @Override
    public ChatLayout clone() throws CloneNotSupportedException {
        return (ChatLayout) super.clone();
    }

    @Override
    public String toString() {
        return "ChatLayout{" +
                "id='" + id + '\'' +
                ", messageId='" + messageId + '\'' +
                ", value='" + value + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }


    public ChatLayout(Parcel parcel){
        id = parcel.readString();
        messageId = parcel.readString();
        value = parcel.readString();
        // The flag travels as one byte: true writes 1, and any nonzero byte reads back as true.
        isSelected =  parcel.readByte()!=0;

    }
    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(messageId);
        parcel.writeString(value);
        parcel.writeByte((byte)(isSelected?1:0));
    }


    public static final Creator<ChatLayout> CREATOR = new Creator<ChatLayout>() {
        @Override
        public ChatLayout createFromParcel(Parcel parcel) {
            return new ChatLayout(parcel);
        }

        @Override
        public ChatLayout[] newArray(int i) {
            return new ChatLayout[i];
        }
    };
}
