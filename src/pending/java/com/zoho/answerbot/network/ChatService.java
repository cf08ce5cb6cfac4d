/*
 * Contract for the chat backend. It creates a session, sends a message to a session id, and
 * uploads files with form fields and headers. Each call reports through the continuation it is
 * given.
 */
package com.zoho.answerbot.network;

import com.zoho.answerbot.usecases.ChatDatabaseLoadContinuation;
import com.zoho.answerbot.usecases.ChatStoreUpdateContinuation;
import com.zoho.answerbot.usecases.InitiateSessionContinuation;

import java.util.HashMap;

public interface ChatService {

    Object createSession(HashMap context, HashMap options, HashMap details, InitiateSessionContinuation continuation);

    Object sendMessage(String sessionId, HashMap requestBody, ChatDatabaseLoadContinuation continuation);

    Object uploadFile(String s, HashMap files, HashMap fields, HashMap headers, ChatStoreUpdateContinuation continuation);

}
