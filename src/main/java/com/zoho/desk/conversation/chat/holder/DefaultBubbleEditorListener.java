/*
 * Supplies the rich text editor with bubble styling strings: a transparent background, a text
 * direction taken from the editor's locale, and theme colors for the text and the show-more link.
 * Each color int, from the platform or from ZDThemeUtil, is passed through
 * ZDColorUtil.getColorStringRGBA. Every call reads the current theme and locale again.
 */
package com.zoho.desk.conversation.chat.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zoho.desk.conversation.ZDEditorUtils;
import com.zoho.desk.conversation.ZDRichTextEditor;
import com.zoho.desk.conversation.util.ZDColorUtil;
import com.zoho.gc.gc_base.ZDThemeUtil;

public final class DefaultBubbleEditorListener implements ZDEditorUtils.EditorListener {

    public final ZDRichTextEditor editor;

    public DefaultBubbleEditorListener(ZDRichTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public String bubbleBackground() {
        return ZDColorUtil.getColorStringRGBA(Color.TRANSPARENT);
    }

    @Override
    public String bubbleDirection() {
        // An RTL locale such as Arabic gives "right"; any LTR locale gives "left".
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
