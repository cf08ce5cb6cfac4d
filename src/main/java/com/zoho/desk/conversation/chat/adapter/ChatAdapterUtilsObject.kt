package com.zoho.desk.conversation.chat.adapter

import androidx.sqlite.db.SupportSQLiteDatabase
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDUtil

object ChatAdapterUtils {

    @JvmStatic
    fun addFourStrings(db: SupportSQLiteDatabase, first: String, second: String, third: String, fourth: String) {
        db.execSQL(first)
        db.execSQL(second)
        db.execSQL(third)
        db.execSQL(fourth)
    }

    @JvmStatic
    fun getSessionId(model: NewChatModel): String = model.message.chat.sessionId

    @JvmStatic
    fun messageIdOf(model: NewChatModel): String = model.message.chat.messageId

    @JvmStatic
    fun getFromEnd(list: ArrayList<*>, i: Int): Any? {
        // i counts from 1: i = 1 returns the last element, and i = 0 is past the end and throws.
        return list.get(list.size - i)
    }

    /**
     * Whether a layout message has items the view-all screen lists (cards, non-skip buttons,
     * emoji, URL buttons, video, audio and images, the kinds that screen counts), so its
     * "view all" link shows.
     */
    @JvmStatic
    fun isMessageActionable(message: Message): Boolean = message.layouts.any { layout ->
        val jsonObject = ZDUtil.safeParseJson(layout.content)
        (layout.type == "CARD" ||
                (layout.type == "BUTTON" && jsonObject?.optString("action") != "SKIP") ||
                layout.type == "EMOJI" || layout.type == "URL_BUTTON" ||
                layout.type == "VIDEO" || layout.type == "AUDIO" || layout.type == "IMAGE")
    }
}
