/*
 * Serves several unrelated callback interfaces through one class, and the kind fixed at
 * construction selects what the branching methods do. Window insets are the main branching case.
 * Most kinds pad the view's left, right and bottom from system-bar insets, using the keyboard's
 * bottom inset instead while it is visible, and keep the existing top padding. Kinds 17 and 18
 * hand off to activity helpers, and kind 25 sizes the view to the top inset and consumes
 * everything. onResult also branches, while the transition, text, tab and filter methods ignore
 * kind.
 */
package app.dispatch

import android.view.View
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.transition.d_2
import callbacks.TextCallback
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.activities.ZDPBaseActivity
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.gc_base.ZohoNetworkProvider
import consumers.ValueConsumer
import tabs.TabBinder
import tabs.TabHolder
import transitions.TransitionCallback
import transitions.TransitionTarget
import viewcompat.OnApplyWindowInsetsListener
import app.screen.compose.WindowInsetsCompat

// One class serving several callback interfaces; [kind] selects the behaviour.
class MultiCallback(@JvmField val kind: Int) :
    ResultCallback,
    VisualTransformation,
    OnApplyWindowInsetsListener,
    TextCallback,
    TabBinder,
    ValueConsumer,
    TransitionCallback {

    // Inset type 135 is system bars plus display cutout, 8 is the IME.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        when (kind) {
            // Kinds 13, 14 and 20, and every kind without its own branch, run identical
            // padding-plus-background bodies that are written out separately, so editing one copy
            // leaves the others unchanged.
            13 -> {
                val impl = insets.impl
                val bars = impl.getInsets(135)
                val imeBottom = impl.getInsets(8).bottom
                // Example: with bars.bottom 48 and an IME bottom of 800, a hidden keyboard gives
                // bottom padding 48 and a visible one gives 800.
                val bottom = if (!impl.isVisible(8)) bars.bottom else imeBottom
                // The current top padding is read back and passed through unchanged; only left,
                // right and bottom follow the insets.
                val paddingTop = view.paddingTop
                view.setPadding(bars.left, paddingTop, bars.right, bottom)
                view.setBackgroundColor(-16777216)
                // The insets are returned as received, unlike kind 25, which reports them
                // consumed.
                insets
            }
            14 -> {
                val impl = insets.impl
                val bars = impl.getInsets(135)
                val imeBottom = impl.getInsets(8).bottom
                val bottom = if (!impl.isVisible(8)) bars.bottom else imeBottom
                val paddingTop = view.paddingTop
                view.setPadding(bars.left, paddingTop, bars.right, bottom)
                view.setBackgroundColor(-16777216)
                insets
            }
            17 -> ZDPBaseActivity.applyRootInsets(view, insets)
            18 -> ZDPBaseActivity.applyViewInsets(view, insets)
            20 -> {
                val impl = insets.impl
                val bars = impl.getInsets(135)
                val imeVisible = impl.isVisible(8)
                val imeBottom = impl.getInsets(8).bottom
                val bottom = if (!imeVisible) bars.bottom else imeBottom
                val paddingTop = view.paddingTop
                view.setPadding(bars.left, paddingTop, bars.right, bottom)
                view.setBackgroundColor(-16777216)
                insets
            }
            // Kinds 21 and 24 apply the same padding rule as above but leave the view's background
            // untouched.
            21 -> {
                val impl = insets.impl
                val bars = impl.getInsets(135)
                val imeVisible = impl.isVisible(8)
                val imeBottom = impl.getInsets(8).bottom
                val bottom = if (!imeVisible) bars.bottom else imeBottom
                val paddingTop = view.paddingTop
                view.setPadding(bars.left, paddingTop, bars.right, bottom)
                insets
            }
            24 -> {
                val impl = insets.impl
                val bars = impl.getInsets(135)
                val imeVisible = impl.isVisible(8)
                val imeBottom = impl.getInsets(8).bottom
                val bottom = if (!imeVisible) bars.bottom else imeBottom
                val paddingTop = view.paddingTop
                view.setPadding(bars.left, paddingTop, bars.right, bottom)
                insets
            }
            25 -> {
                val bars = insets.impl.getInsets(135)
                // The view's height becomes the top inset of the combined bars, for example 63 px
                // tall for a top inset of 63.
                view.layoutParams.height = bars.top
                view.setBackgroundColor(ZInternalUtil.getCurrentThemeBuilder().getColorPrimaryDark())
                // Returning CONSUMED reports that this view has used all insets, so they are not
                // passed on unchanged as in the other kinds.
                WindowInsetsCompat.CONSUMED
            }
            else -> {
                val impl = insets.impl
                val bars = impl.getInsets(135)
                val imeBottom = impl.getInsets(8).bottom
                val bottom = if (!impl.isVisible(8)) bars.bottom else imeBottom
                val paddingTop = view.paddingTop
                view.setPadding(bars.left, paddingTop, bars.right, bottom)
                view.setBackgroundColor(-16777216)
                insets
            }
        }

    /**
     * Only kind 16 forwards the value. Every other kind just casts it, so the value must be null
     * or a Throwable, or the cast throws.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            15 -> value as Throwable?
            16 -> CommunityAPIRepo.handleResult(value)
            else -> value as Throwable?
        }
    }

    /**
     * Ignores kind and always hands the transition to the target.
     */
    override fun onTransition(target: TransitionTarget, transition: d_2) {
        target.attach(transition)
    }

    override fun bind(holder: TabHolder, position: Int) {}

    /**
     * Ignores kind and forwards every message to the network provider's logger.
     */
    override fun onText(msg: String) {
        ZohoNetworkProvider.Companion.logMessage(msg)
    }

    /**
     * Returns the text unchanged with identity offsets, so each cursor position maps to itself.
     */
    override fun filter(text: AnnotatedString): TransformedText =
        TransformedText(text, OffsetMapping.Identity)
}
