/*
 * Holds one chat record as a nullable Long index plus twelve strings, filled by Gson from JSON by
 * serialized name and sent through an Android Parcel. writeToParcel and the Parcel constructor use
 * the same fixed field order, with index first; CREATOR builds instances through that constructor.
 * clone gives a field-by-field copy.
 */
package com.zoho.desk.conversation.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Chat() : Parcelable, Cloneable {

    @SerializedName("index")
    var index: Long? = null

    @SerializedName("sessionId")
    var sessionId: String = ""

    @SerializedName("localIndex")
    var localIndex: String = ""

    @SerializedName("messageId")
    var messageId: String = ""

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("message")
    var message: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("direction")
    var direction: String = ""

    @SerializedName("status")
    var status: String = ""

    @SerializedName("typeObject")
    var typeObject: String = ""

    @SerializedName("actorId")
    var actorId: String = ""

    @SerializedName("appId")
    var appId: String = ""

    @SerializedName("meta")
    var meta: String = ""

    /**
     * The copy is independent because index is a boxed immutable Long and every other field is an
     * immutable String.
     */
    public override fun clone(): Chat {
        return super.clone() as Chat
    }

    /**
     * Each read must mirror the write at the same position; reordering a field on only one side
     * silently shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        // readValue restores the null that writeValue recorded, and the safe cast leaves index
        // null if anything other than a Long comes back.
        index = parcel.readValue(Long::class.java.classLoader) as? Long
        sessionId = parcel.readString() ?: ""
        localIndex = parcel.readString() ?: ""
        messageId = parcel.readString() ?: ""
        createdTime = parcel.readString() ?: ""
        message = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        direction = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
        typeObject = parcel.readString() ?: ""
        actorId = parcel.readString() ?: ""
        appId = parcel.readString() ?: ""
        // Every string read falls back to "", so an absent value arrives as empty rather than
        // null.
        meta = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Chat{" +
                "index=" + index +
                ", sessionId='" + sessionId + '\'' +
                ", localIndex='" + localIndex + '\'' +
                ", messageId='" + messageId + '\'' +
                ", createdTime='" + createdTime + '\'' +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                ", direction='" + direction + '\'' +
                ", status='" + status + '\'' +
                ", typeObject='" + typeObject + '\'' +
                ", actorId='" + actorId + '\'' +
                ", appId='" + appId + '\'' +
                ", meta='" + meta + '\'' +
                '}'
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue writes a type tag with the value, so a null index round-trips without a
        // separate presence flag.
        parcel.writeValue(index)
        parcel.writeString(sessionId)
        parcel.writeString(localIndex)
        parcel.writeString(messageId)
        parcel.writeString(createdTime)
        parcel.writeString(message)
        parcel.writeString(type)
        parcel.writeString(direction)
        parcel.writeString(status)
        parcel.writeString(typeObject)
        parcel.writeString(actorId)
        parcel.writeString(appId)
        parcel.writeString(meta)
    }

    companion object CREATOR : Parcelable.Creator<Chat> {
        override fun createFromParcel(parcel: Parcel): Chat {
            return Chat(parcel)
        }

        override fun newArray(size: Int): Array<Chat?> {
            return arrayOfNulls(size)
        }
    }
}
