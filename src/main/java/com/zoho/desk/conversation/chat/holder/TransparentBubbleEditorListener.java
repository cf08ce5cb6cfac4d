/*
 * Gives the rich text editor bubble styling with a fully transparent background, so only the text
 * shows. Direction follows the editor's locale, while the text and show-more colors come from the
 * current theme as strings from ZDColorUtil.getColorStringRGBA.
 */
package com.zoho.desk.conversation.chat.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zoho.desk.conversation.ZDEditorUtils;
import com.zoho.desk.conversation.ZDRichTextEditor;
import com.zoho.desk.conversation.util.ZDColorUtil;
import com.zoho.gc.gc_base.ZDThemeUtil;

public final class TransparentBubbleEditorListener implements ZDEditorUtils.EditorListener {

    public final ZDRichTextEditor editor;

    public TransparentBubbleEditorListener(ZDRichTextEditor editor) {
        this.editor = editor;
    }

    @Override
    public String bubbleBackground() {
        // Color.TRANSPARENT is the int 0, with alpha zero, so no bubble color is drawn behind the
        // text.
        return ZDColorUtil.getColorStringRGBA(Color.TRANSPARENT);
    }

    @Override
    public String bubbleDirection() {
        // LTR locales map to "left" and RTL ones to "right".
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
