/*
 * Stateless chat item whose instances are all equal: equals accepts any DefaultChatItem, hashCode
 * is the constant 1, and toString is a fixed string.
 */
package com.zoho.answerbot.chat;

public final class DefaultChatItem extends ChatItem {

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof DefaultChatItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "Default(id=1)";
    }
}
