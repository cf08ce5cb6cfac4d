/*
 * Holds an actor record as six string fields that Gson fills from JSON by their serialized names
 * and that an Android Parcel carries between components. writeToParcel and the Parcel constructor
 * move the fields in one fixed order, and CREATOR rebuilds instances through that constructor.
 */
package com.zoho.desk.conversation.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Actor() : Parcelable, Cloneable {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("service")
    var service: String = ""

    @SerializedName("photoUrl")
    var photoUrl: String = ""

    @SerializedName("appId")
    var appId: String = ""

    public override fun clone(): Actor {
        // Object.clone copies field by field, and every field is an immutable String, so the copy
        // shares no mutable state with the original.
        return super.clone() as Actor
    }

    override fun toString(): String {
        return "Actor{" + "name='" + name + '\'' + ", id='" + id + '\'' + ", type='" + type + '\'' + ", service='" + service + '\'' + ", photoUrl='" + photoUrl + '\'' + ", appId='" + appId + '\'' + '}'
    }

    /**
     * Reads must follow writeToParcel's order exactly, or values land in the wrong fields; a null
     * read becomes "" so every field stays non-null.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        service = parcel.readString() ?: ""
        photoUrl = parcel.readString() ?: ""
        appId = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(service)
        parcel.writeString(photoUrl)
        parcel.writeString(appId)
    }

    companion object CREATOR : Parcelable.Creator<Actor> {
        override fun createFromParcel(parcel: Parcel): Actor {
            return Actor(parcel)
        }

        override fun newArray(size: Int): Array<Actor?> {
            return arrayOfNulls(size)
        }
    }
}
