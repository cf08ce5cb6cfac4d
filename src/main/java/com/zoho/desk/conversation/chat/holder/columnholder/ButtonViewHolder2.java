/*
 * Holder for a column button whose look is set once at construction: no ripple, accent-colored
 * text, a theme border and a tertiary background.
 */
package com.zoho.desk.conversation.chat.holder.columnholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.util.ZDUIUtil;
import com.zoho.gc.gc_base.ZDThemeUtil;

public final class ButtonViewHolder2 extends RecyclerView.ViewHolder  {
    public final MaterialButton button = itemView.findViewById(R.id.button);

    public ButtonViewHolder2(View itemView) {
        super(itemView);
        button.setRippleColor(null);
        button.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT));
        // MaterialButton takes this radius and the stroke width below in pixels, not dp, so their
        // size on screen changes with screen density.
        button.setCornerRadius(75);
        button.setStrokeColor(ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER)));
        button.setStrokeWidth(3);
        button.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND));


    }
}
