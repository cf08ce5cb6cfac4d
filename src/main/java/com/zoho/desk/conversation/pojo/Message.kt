/*
 * Groups one Chat, its Layout and ChatLayout lists and an optional Actor into a single parcelable
 * unit. writeToParcel writes chat, chatLayouts, layouts, actor, and the Parcel constructor reads
 * them back in that order. combineLayout pairs the two lists by position.
 */
package com.zoho.desk.conversation.pojo

import android.os.Parcel
import android.os.Parcelable

class Message() : Cloneable, Parcelable {
    var chat: Chat = Chat()

    var chatLayouts: List<ChatLayout> = listOf()

    var layouts: List<Layout> = listOf()

    var actor: Actor? = Actor()

    /**
     * Object.clone is shallow: the copy shares the same Chat, list and Actor instances with the
     * original.
     */
    public override fun clone(): Message {
        return super.clone() as Message
    }

    constructor(parcel: Parcel) : this() {
        // The !! holds because writeToParcel always writes a non-null chat and both lists.
        chat = parcel.readParcelable<Chat>(Chat::class.java.classLoader)!!
        chatLayouts = parcel.createTypedArrayList(ChatLayout.CREATOR)!!
        layouts = parcel.createTypedArrayList(Layout.CREATOR)!!
        actor = parcel.readParcelable(Actor::class.java.classLoader)
    }

    /**
     * zip pairs items by index and stops at the shorter list, e.g. 3 layouts and 2 chatLayouts
     * give 2 pairs.
     */
    fun combineLayout(): List<Pair<Layout, ChatLayout>> {
        return layouts.zip(chatLayouts)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(chat, flags)
        parcel.writeTypedList(chatLayouts)
        parcel.writeTypedList(layouts)
        parcel.writeParcelable(actor, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Message{" + "chat=" + chat + ", chatLayouts=" + chatLayouts + ", layouts=" + layouts + ", actor=" + actor + '}'
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
