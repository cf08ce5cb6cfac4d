/*
 * AppCompatTextView subclass with an inflation constructor that accepts a LayoutListener through a
 * setter but does nothing with it.
 */
package com.zoho.desk.conversation.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class GCTextView extends AppCompatTextView {
    public GCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty body: the listener is neither stored nor called.
     */
    public void setOnLayoutListener(LayoutListener layoutListener) {
    }

}
