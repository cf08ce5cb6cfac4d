/*
 * Abstract base with no members, extended by chat item types such as DefaultChatItem.
 */
package com.zoho.answerbot.chat;

public abstract class ChatItem {
}
