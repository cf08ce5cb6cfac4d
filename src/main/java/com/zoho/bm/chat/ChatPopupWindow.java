/*
 * Popup window whose dismiss first runs a closing animation that matches the layout direction.
 * dismiss sets the dismissing flag, loads the RTL or LTR closing animation from the content view's
 * configuration, and starts it on the content view. PopupAnimationListener then calls superDismiss
 * and clears the flag when the animation ends.
 */
package com.zoho.bm.chat;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

public final class ChatPopupWindow extends PopupWindow {

    public boolean dismissing;

    public ChatPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * Package-private hook so the listener can reach PopupWindow's own dismiss.
     */
    void superDismiss() {
        super.dismiss();
    }

    // Plays the closing animation first; the real dismiss happens when it ends
    @Override
    public void dismiss() {
        // Calls made while an animation is running are ignored until the listener resets the flag.
        if (!dismissing) {
            dismissing = true;
            boolean rtl = getContentView().getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            Animation animation = null;

            if(rtl) {
                animation = AnimationUtils.loadAnimation(getContentView().getContext(), R.anim.popup_animation_rtl_closing);
            }else{
                animation = AnimationUtils.loadAnimation(getContentView().getContext(), R.anim.popup_animation_ltr_closing);
            }

            getContentView().startAnimation(animation);
            animation.setAnimationListener(new PopupAnimationListener(this));
        }
    }
}
