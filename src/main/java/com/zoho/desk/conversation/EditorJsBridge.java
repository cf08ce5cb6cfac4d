/*
 * Exposes four styling getters to the editor page's JavaScript. Each call forwards to the editor's
 * listener at call time, so a listener set later through setOnEditListener takes effect without
 * registering the bridge again.
 */
package com.zoho.desk.conversation;

import android.webkit.JavascriptInterface;

public final class EditorJsBridge {

    public final ZDRichTextEditor editor;

    public EditorJsBridge(ZDRichTextEditor editor) {
        this.editor = editor;
    }

    @JavascriptInterface
    public String bubbleDirection() {
        return editor.editorListener.bubbleDirection();
    }

    @JavascriptInterface
    public String getEditorTextColor() {
        return editor.editorListener.editorTextColor();
    }

    @JavascriptInterface
    public String bubbleBackground() {
        return editor.editorListener.bubbleBackground();
    }

    @JavascriptInterface
    public String showMoreTextColor() {
        return editor.editorListener.showMoreTextColor();
    }

}
