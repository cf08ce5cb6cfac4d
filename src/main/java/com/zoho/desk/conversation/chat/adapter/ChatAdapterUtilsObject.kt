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
}
