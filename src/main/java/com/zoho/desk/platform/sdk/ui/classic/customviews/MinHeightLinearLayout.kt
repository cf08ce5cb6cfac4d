/*
 * Measures as a normal LinearLayout, then measures again at exactly minimumHeight if the result
 * came out shorter; a minimumHeight of 0 skips this.
 */
package com.zoho.desk.platform.sdk.ui.classic.customviews

import android.content.Context
import android.view.View
import android.widget.LinearLayout

internal  class MinHeightLinearLayout(context: Context) : LinearLayout(context) {
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    if (minimumHeight != 0) {
      // A minimumHeight of MATCH_PARENT takes the parent's measured height as the target.
      val heightComp = if(minimumHeight == LayoutParams.MATCH_PARENT) (parent as View).measuredHeight else minimumHeight
      if (measuredHeight < heightComp) {
        super.onMeasure(
          widthMeasureSpec, MeasureSpec.makeMeasureSpec(
            heightComp,
            MeasureSpec.EXACTLY
          )
        )

      }
    }
  }
}
