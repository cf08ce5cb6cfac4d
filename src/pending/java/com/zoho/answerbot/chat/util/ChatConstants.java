/*
 * Holds one shared ChatPool, created once when the class loads.
 */
package com.zoho.answerbot.chat.util;

import pools.ChatPool;

public abstract class ChatConstants {

    public static final ChatPool pool = new ChatPool(7);

}
