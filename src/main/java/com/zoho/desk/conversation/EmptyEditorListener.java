/*
 * Default listener in use until another is set. Every getter returns null, so page script asking
 * for direction, colours or background receives null.
 */
package com.zoho.desk.conversation;

public final class EmptyEditorListener implements ZDEditorUtils.EditorListener {
    @Override
    public final String bubbleDirection() {
        return null;
    }

    @Override
    public final String editorTextColor() {
        return null;
    }

    @Override
    public final String bubbleBackground() {
        return null;
    }

    @Override
    public final String showMoreTextColor() {
        return null;
    }
}
