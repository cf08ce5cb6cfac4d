package com.zoho.gc.chat.util;

import androidx.lifecycle.O_2;

import java.util.LinkedHashSet;

public abstract class ChatSessionRegistry {
    /**
     * Shared across the process; keeps insertion order and ignores duplicates.
     */
    public static final LinkedHashSet openSessions = new LinkedHashSet();
    public static final O_2 chatVisible = new O_2(Boolean.TRUE);
}
