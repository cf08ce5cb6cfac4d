/*
 * Shared static state: an insertion-ordered set of open sessions and a chat-visible flag that
 * starts true.
 */
package com.zoho.gc.chat.util;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashSet;

public abstract class ChatSessionRegistry {
    public static final LinkedHashSet openSessions = new LinkedHashSet();
    public static final MutableLiveData chatVisible = new MutableLiveData(Boolean.TRUE);
}
