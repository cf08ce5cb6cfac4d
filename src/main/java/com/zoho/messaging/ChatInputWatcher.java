/*
 * Text watcher for the chat input box, and only onTextChanged does any work. On each edit it caps
 * the box at six lines and enables the send area whenever any text exists. It also mirrors the
 * text into the fragment's ChatViewModel statusLiveData, when a model is present, and shows or
 * hides the send area.
 */
package com.zoho.messaging;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ChatInputWatcher implements TextWatcher {

    public final EditText chatInput;
    public final ConstraintLayout sendArea;
    public final BotChatFragment fragment;
    public final EditText targetInput;

    public ChatInputWatcher(EditText chatInput, ConstraintLayout sendArea, BotChatFragment fragment, EditText targetInput) {
        this.chatInput = chatInput;
        this.sendArea = sendArea;
        this.fragment = fragment;
        this.targetInput = targetInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        chatInput.setMaxLines(6);
        boolean found = s != null && s.length() > 0;
        sendArea.setEnabled(found);
        ChatViewModel model = fragment.getChatViewModel();
        if (model != null) {
            String str = (s != null) ? s.toString() : null;
            // Null text is published as an empty string, so observers never receive null.
            model.statusLiveData.setValue(str == null ? "" : str);
        }
        // The send button shows for typed text while the box has focus (unfocused, the text must also keep within
        // the message limit).
        boolean typed = s != null && s.toString().trim().length() > 0;
        // Whitespace-only text leaves the area enabled but hidden. For example, with a limit of
        // 500, 600 non-blank characters hide it once the box loses focus and show it again while
        // the box is focused.
        sendArea.setVisibility(typed && (chatInput.hasFocus() || s.length() <= fragment.getMessageLimit()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
