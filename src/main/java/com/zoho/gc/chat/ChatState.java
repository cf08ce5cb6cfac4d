/*
 * Empty abstract base that chat state values such as DefaultChatState extend.
 */
package com.zoho.gc.chat;

public abstract class ChatState {
}
