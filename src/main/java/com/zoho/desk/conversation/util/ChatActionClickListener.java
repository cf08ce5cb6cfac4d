/*
 * Click handler for the two actions on a failed chat message: it keeps the message, the actions
 * interface and a bottom sheet dialog, and on click passes them with the clicked view to one of
 * two ZDUIUtil methods chosen by actionType.
 */
package com.zoho.desk.conversation.util;

import android.view.View;

import com.zoho.desk.conversation.chat.NewChatModel;
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ChatActionClickListener implements View.OnClickListener {
    // 0 runs deleteFailedMessage, any other value runs resendMessage
    public final int actionType;
    public final NewChatModel model;
    public final ZDChatActionsInterface actionsInterface;
    /**
     * Never used here except to be handed unchanged to whichever ZDUIUtil method runs.
     */
    public final BottomSheetDialog callback;

    public ChatActionClickListener(NewChatModel model, ZDChatActionsInterface actionsInterface, BottomSheetDialog callback, int actionType) {
        this.actionType = actionType;
        this.model = model;
        this.actionsInterface = actionsInterface;
        this.callback = callback;
    }

    @Override
    public final void onClick(View it) {
        switch (this.actionType) {
            case 0:
                ZDUIUtil.deleteFailedMessage(this.model, this.actionsInterface, this.callback, it);
                return;
            // Every value other than 0, negatives included, lands here and resends.
            default:
                ZDUIUtil.resendMessage(this.model, this.actionsInterface, this.callback, it);
                return;
        }
    }
}
