/*
 * Suspending helper that opens the chat database for the given activity and asks a local data
 * store built on its DAO to delete all stored resources.
 */
package com.zoho.answerbot.chat.util

import android.app.Activity

import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore

internal class DeleteResourcesCoroutine(
    private val activity: Activity,
    private val kind: Int
) {
    suspend fun deleteResources() {
        // The !! throws a NullPointerException here if no database instance is returned.
        val database = ZDChatDb.getInstance(activity)!!
        val dao = database.chatDao()
        val localDataStore = ZDChatLocalDataStore(dao)
        localDataStore.deleteAllResources()
    }

}
