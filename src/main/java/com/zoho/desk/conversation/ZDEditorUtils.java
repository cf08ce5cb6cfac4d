package com.zoho.desk.conversation;

/**
 * Holds the listener through which ZDRichTextEditor's page asks for its bubble styling
 * (EditorJsBridge forwards each page query to the editor's listener).
 */
public final class ZDEditorUtils {

    public interface EditorListener {
        String bubbleDirection();

        String editorTextColor();

        String bubbleBackground();

        String showMoreTextColor();
    }
}
