/*
 * Gives each RecyclerView overscroll edge, in any direction, a new EdgeEffect tinted with the
 * given color.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

class ColoredEdgeEffectFactory(private val color: Int) : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        return EdgeEffect(view.context).apply { setColor(color) }
    }
}
