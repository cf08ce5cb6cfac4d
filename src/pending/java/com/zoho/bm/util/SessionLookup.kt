/*
 * Looks up the one stored session row for an app through Room and RxJava. The result reaches
 * callbacks instead of being returned.
 */
package com.zoho.bm.util

import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import androidx.room.RoomSQLiteQuery

import app.chat.handlers.UiCallback
import app.dispatch.CallbackDispatcher
import app.dispatch.MultiCallback

import com.zoho.bm.chat.database.SessionDao
import com.zoho.bm.chat.database.ZDGCSessionFetcher

import io.reactivex.Maybe

import N7.f_2

class SessionLookup(
    private val database: AnswerBotSessionStore,
    private val appId:String,private val integOrgId:String,private val sessionId:String) {
    suspend operator fun invoke() {
        val sessionDao = database.dao
        // Room bind indexes start at 1. This query has one placeholder, which the next line fills
        // with appId.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM sessions WHERE appId=? LIMIT 1", 1)
        query.bindString(1, appId)
        // Work and delivery both run on this scheduler. If the fetcher returns null, the Maybe
        // completes empty, which runs SessionNotFoundAction and not the first callback.
        val scheduler = f_2.b
        // Loads the stored session for this app in the background and hands it to the callbacks
        Maybe.fromCallable(ZDGCSessionFetcher(sessionDao, query, 1))
            .subscribeOn(scheduler)
            .observeOn(scheduler)
            .subscribe(
                CallbackDispatcher(UiCallback(integOrgId, appId, sessionId, 22), 3),
                MultiCallback(15),
                SessionNotFoundAction()
            )
    }
}
