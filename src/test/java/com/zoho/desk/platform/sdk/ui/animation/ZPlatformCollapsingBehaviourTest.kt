/*
 * Drives ZPlatformCollapsingBehaviour through CollapsingAnimationUpdate and checks the styles and
 * layout it writes onto its dependent view. The behaviour first captures style and layout values
 * from an expanded and a collapsed view, or has them set directly. Each update then places the
 * dependent view between the two states. With a total of 200, an offset of -100 is halfway and
 * -200 is fully collapsed.
 */
package com.zoho.desk.platform.sdk.ui.animation

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.zoho.desk.platform.sdk.v2.ui.component.imageView.RoundedDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZPlatformCollapsingBehaviourTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Start and end padding are equal, as are top and bottom. Text size is in pixels, so the
     * interpolated sizes can be compared without a density factor.
     */
    private fun text(padding: Int, vertical: Int, size: Float) = TextView(context).apply {
        setPaddingRelative(padding, vertical, padding, vertical)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    @Test
    fun halfwayScrollPutsPaddingTextSizeAndBackgroundHalfwayBetweenTheStates() {
        val expanded = text(20, 20, 40f).apply { background = ColorDrawable(Color.rgb(200, 0, 0)) }
        // A RoundedDrawable background gives its colour to the collapsed state.
        val collapsed = text(0, 10, 20f).apply { background = RoundedDrawable().apply { setColor(Color.rgb(0, 0, 200)) } }
        // Styles and layouts are captured from both views before any update, since the update
        // interpolates between the captured values.
        val behaviour = ZPlatformCollapsingBehaviour(expanded, collapsed)
        behaviour.captureCollapsedStyle(collapsed)
        behaviour.captureExpandedStyle(expanded)
        behaviour.captureCollapsedLayout(collapsed)
        behaviour.captureExpandedLayout(expanded)
        val dependent = TextView(context)
        behaviour.dependentView = dependent

        // At the halfway point every captured value moves half the way. Padding start goes from 20
        // to 0, giving 10. Padding top goes from 20 to 10, giving 15. Text size goes from 40 to
        // 20, giving 30. The colour goes from (200,0,0) to (0,0,200), giving (100,0,100).
        CollapsingAnimationUpdate(200, -100, behaviour).update()

        // positionMode reads 2 part-way through the scroll and 0 once fully collapsed.
        assertEquals(2, behaviour.positionMode)
        assertEquals(10, dependent.paddingStart)
        assertEquals(15, dependent.paddingTop)
        assertEquals(30f, dependent.textSize)
        assertEquals(Color.rgb(100, 0, 100), (dependent.background as RoundedDrawable).color!!.defaultColor)

        // Fully collapsed: the collapsed values, and positionMode 0.
        CollapsingAnimationUpdate(200, -200, behaviour).update()
        assertEquals(0, behaviour.positionMode)
        assertEquals(0, dependent.paddingEnd)
        assertEquals(Color.rgb(0, 0, 200), (dependent.background as RoundedDrawable).color!!.defaultColor)
    }

    @Test
    fun aWidthChangeKeepsTheViewsOwnLayoutParams() {
        // Only the widths are set, so every other property keeps its default.
        val behaviour = ZPlatformCollapsingBehaviour().apply {
            expandedWidth = 200
            collapsedWidth = 100
        }
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { setMargins(7, 5, 7, 5); gravity = Gravity.CENTER_VERTICAL }
        val dependent = TextView(context)
        // Adding the view to a LinearLayout installs params, which the update must then adjust
        // rather than replace.
        LinearLayout(context).addView(dependent, params)
        behaviour.dependentView = dependent

        // Halfway from 200 to 100 gives the width 150.
        CollapsingAnimationUpdate(200, -100, behaviour).update()

        // Halfway the width is between the two; margins, gravity and the unset height stay.
        val applied = dependent.layoutParams as LinearLayout.LayoutParams
        // The same params object is changed in place, so the parent's own layout fields survive.
        assertSame(params, applied)
        assertEquals(150, applied.width)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, applied.height)
        assertEquals(7, applied.leftMargin)
        assertEquals(Gravity.CENTER_VERTICAL, applied.gravity)
    }

    @Test
    fun fullyCollapsingOntoTheParentsOriginMovesTheViewThere() {
        // Only the expanded location is set, so the collapsed location is the default origin.
        val behaviour = ZPlatformCollapsingBehaviour().apply {
            expandedLocationX = 40
            expandedLocationY = 60
        }
        val dependent = TextView(context)
        behaviour.dependentView = dependent

        // Halfway from (40,60) to (0,0) is (20,30). The view has no parent, so x and y are written
        // directly.
        CollapsingAnimationUpdate(200, -100, behaviour).update()
        assertEquals(20f, dependent.x)
        assertEquals(30f, dependent.y)

        // The collapsed place is the parent's top-left corner.
        CollapsingAnimationUpdate(200, -200, behaviour).update()
        assertEquals(0f, dependent.x)
        assertEquals(0f, dependent.y)
    }
}
