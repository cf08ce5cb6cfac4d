/*
 * Holds one layout entry for Gson and Android Parcel: string id, type, content and appId, a
 * nullable arrangement, and an Int rowIndex defaulting to 0. getMessageText reads the "text" entry
 * out of content. The parcel order is id, type, rowIndex, arrangement, content, appId on both the
 * write and the read side.
 */
package com.zoho.desk.conversation.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Layout() : Parcelable, Cloneable {

    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    @SerializedName("arrangement")
    var arrangement: String? = ""

    @SerializedName("content")
    var content: String = ""

    @SerializedName("appId")
    var appId: String = ""

    /**
     * Stays 0 when the JSON omits it, because Gson keeps the default set by the no-arg
     * constructor.
     */
    @SerializedName("rowIndex")
    var rowIndex: Int = 0

    /**
     * The text the layout shows: its content's "text" entry, empty when the content has none.
     */
    fun getMessageText(): String =
        com.zoho.desk.conversation.util.ZDUtil.safeParseJson(content)?.optString("text").orEmpty()

    /**
     * The copy is independent, since every field is an immutable String or a primitive Int.
     */
    public override fun clone(): Layout {
        return super.clone() as Layout
    }

    override fun toString(): String {
        return "Layout{" + "id='" + id + '\'' + ", type='" + type + '\'' + ", rowIndex=" + rowIndex + ", arrangement='" + arrangement + '\'' + ", content='" + content + '\'' + ", appId='" + appId + '\'' + '}'
    }

    /**
     * rowIndex is third here as it is in writeToParcel; moving it on only one side corrupts every
     * field read after it.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        rowIndex = parcel.readInt()
        // No fallback, so a null arrangement written to the parcel comes back as null.
        arrangement = parcel.readString()
        content = parcel.readString() ?: ""
        appId = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeInt(rowIndex)
        parcel.writeString(arrangement)
        parcel.writeString(content)
        parcel.writeString(appId)
    }

    companion object CREATOR : Parcelable.Creator<Layout> {
        override fun createFromParcel(parcel: Parcel): Layout {
            return Layout(parcel)
        }

        override fun newArray(size: Int): Array<Layout?> {
            return arrayOfNulls(size)
        }
    }
}
