/*
 * Empty abstract base for chat entries, extended by DefaultChatItem.
 */
package com.zoho.bm.chat;

public abstract class ChatItem {

}
