/*
 * Holds a table that turns ZDGCEndChat ordinals into switch case numbers: DELETE gives 1, END
 * gives 2, and any other constant gives 0.
 */
package com.zoho.gc;

import com.zoho.gc.chat.util.ZDGCEndChat;

public abstract class EndChatActionMap {
    public static final int[] $SwitchMap$com$zoho$gc$chat$util$ZDGCEndChat;

    // Maps each ZDGCEndChat ordinal to its switch case label.
    static {
        int[] ordinals = new int[ZDGCEndChat.values().length];
        // If a constant is absent at run time, its slot stays 0 instead of class setup failing.
        try {
            ordinals[ZDGCEndChat.DELETE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ZDGCEndChat.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zoho$gc$chat$util$ZDGCEndChat = ordinals;
    }
}
