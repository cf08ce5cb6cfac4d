package com.zoho.desk.conversation.chat.adapter

import androidx.sqlite.db.SupportSQLiteDatabase
import com.zoho.desk.conversation.chat.NewChatModel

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
}
