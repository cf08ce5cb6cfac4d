package com.zoho.desk.conversation.chat.holder.columnholder;

import android.view.View;


/**
 * Click handler whose behaviour is fixed by the action code given at construction.
 */
public final class ColumnClickListener implements View.OnClickListener {
    public final int action;

    public ColumnClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Actions 0 and 1 end without handling the click.
        switch (this.action) {
            case 1: {
                // Only reads the field; no further click action.
                int type = InputViewHolder.DEFAULT_TYPE;
                return;
            }
            case 0: {
                // Only reads the field; no further click action.
                int progress = AttachmentUploadHolder.DEFAULT_PROGRESS;
                return;
            }
        }
    }
}
