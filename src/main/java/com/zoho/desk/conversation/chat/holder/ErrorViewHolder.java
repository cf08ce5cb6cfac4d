/*
 * Base holder for error rows. On construction it looks up the error_message text view and, when
 * the layout has one, colors its text with the theme error color and puts an error icon on its
 * left, tinted the same color.
 */
package com.zoho.desk.conversation.chat.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.util.ZDUIUtil;
import com.zoho.gc.gc_base.ZDThemeUtil;

public abstract class ErrorViewHolder extends RecyclerView.ViewHolder {

    /**
     * Field initializers run after super(itemView) has set itemView. The value is null when the
     * layout has no error_message view, hence the guards below.
     */
    public final TextView errorMessageView = itemView.findViewById(R.id.error_message);

    public ErrorViewHolder(View itemView) {
        super(itemView);
        if (errorMessageView != null) {
            errorMessageView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.ERROR_COLOR));
        }
        if (errorMessageView != null) {
            errorMessageView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_ic_error, 0, 0, 0);
        }

        if (errorMessageView != null) {
            ZDUIUtil.INSTANCE.setTextViewDrawableColor(
                errorMessageView, ZDThemeUtil.getColor(
                    ZDThemeUtil.ZDColorEnum.ERROR_COLOR));
        }
    }
}
