/*
 * Completes the delayed dismissal of a ChatPopupWindow. When the closing animation ends, it
 * performs the real PopupWindow dismiss and clears the dismissing flag, so later dismiss calls
 * animate again.
 */
package com.zoho.bm.chat;

import android.view.animation.Animation;

public final class PopupAnimationListener implements Animation.AnimationListener {

    public final ChatPopupWindow popup;

    public PopupAnimationListener(ChatPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
        popup.superDismiss();
        popup.dismissing = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}

}
