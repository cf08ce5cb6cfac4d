/*
 * Supplies the rich text editor with styling for left chat bubbles: the theme's left bubble color
 * as background, a direction from the editor's locale, and theme colors for the text and the
 * show-more link. Each color is the string ZDColorUtil.getColorStringRGBA makes from a color int.
 * Values are read from the theme on every call.
 */
package com.zoho.desk.conversation.chat.holder;

import android.text.TextUtils;
import android.view.View;

import com.zoho.desk.conversation.ZDEditorUtils;
import com.zoho.desk.conversation.ZDRichTextEditor;
import com.zoho.desk.conversation.util.ZDColorUtil;
import com.zoho.gc.gc_base.ZDThemeUtil;

public final class LeftBubbleEditorListener implements ZDEditorUtils.EditorListener {

    public final ZDRichTextEditor editor;

    public LeftBubbleEditorListener(ZDRichTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public String bubbleBackground() {
        return ZDColorUtil.getColorStringRGBA(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.LEFT_BUBBLE_COLOR)
        );
    }

    @Override
    public String bubbleDirection() {
        // Reads the locale from the editor's current configuration, so an RTL locale such as
        // Hebrew yields "right" and any LTR locale yields "left".
        return TextUtils.getLayoutDirectionFromLocale(this.editor.getResources().getConfiguration().locale)
            == View.LAYOUT_DIRECTION_LTR
            ? "left"
            : "right";
    }

    @Override
    public String editorTextColor() {
        return ZDColorUtil.getColorStringRGBA(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY)
        );
    }

    @Override
    public String showMoreTextColor() {
        return ZDColorUtil.getColorStringRGBA(
            ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
        );
    }
}
