/*
 * On each global layout pass, the listener reads the three rendered widths and writes their
 * maximum into each layout's params.
 */
package com.zoho.gc.chat;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

// Gives all three layouts the width of the widest one.
public final class EqualWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LinearLayout first;
    public final LinearLayout second;
    public final LinearLayout third;

    public EqualWidthLayoutListener(LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        this.first = linearLayout;
        this.second = linearLayout2;
        this.third = linearLayout3;
    }

    @Override
    public final void onGlobalLayout() {
        // For widths 120, 80 and 200, all three params get 200.
        int width = Math.max(first.getWidth(), Math.max(second.getWidth(), third.getWidth()));
        // The params are edited in place with no requestLayout call here, so the widths take
        // effect on a later layout pass.
        first.getLayoutParams().width = width;
        second.getLayoutParams().width = width;
        third.getLayoutParams().width = width;
    }
}
