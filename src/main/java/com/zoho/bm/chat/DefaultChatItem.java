/*
 * Chat item with no state, so every instance is equal to every other, hashes to 1 and prints as
 * Default(id=1).
 */
package com.zoho.bm.chat;

public final class DefaultChatItem extends ChatItem {

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the class is final, any object passing this check is a DefaultChatItem and
        // counts as equal.
        if (!(o instanceof DefaultChatItem)) {
            return false;
        }
        ((DefaultChatItem) o).getClass();
        return true;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    @Override
    public String toString() {
        return "Default(id=1)";
    }


}
