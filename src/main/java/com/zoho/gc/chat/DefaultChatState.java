/*
 * State value with no fields: every instance equals every other, all share hash code 1, and each
 * prints as Default(id=1).
 */
package com.zoho.gc.chat;

public final class DefaultChatState extends ChatState {

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DefaultChatState)) {
                return false;
            }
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
