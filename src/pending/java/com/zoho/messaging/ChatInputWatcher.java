package com.zoho.messaging;

import app.chat.handlers.UiCallback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zoho.answerbot.LambdaObserver;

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
        // Reapplied on every keystroke, so the input never grows past six lines.
        chatInput.setMaxLines(6);
        // The send area is enabled only for non-empty text; null counts as empty.
        boolean found = s != null && s.length() > 0;
        sendArea.setEnabled(found);
        ChatViewModel model = fragment.chatModel;
        if (model != null) {
            String str = (s != null) ? s.toString() : null;
            // Null text is published as an empty string, so observers never receive null.
            model.liveInputLiveData.j(str == null ? "" : str);
        }
        ChatViewModel chatModel = fragment.chatModel;
        if(chatModel != null ) {
            LiveData liveData = chatModel.composed.holder.liveData;
            if(liveData != null ) {
                LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
                UiCallback callback = new UiCallback(targetInput, sendArea, fragment, 20);
                // Each text change registers a fresh observer bound to the view lifecycle, which
                // removes it when the fragment's view is destroyed.
                liveData.observe(lifecycleOwner, new LambdaObserver(1, callback));
            }
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
