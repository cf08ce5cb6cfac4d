package app.animation

import com.google.android.material.sidesheet.SideSheetBehavior
import com.zoho.desk.conversation.chat.holder.LayoutCardHolder
import g1.b_2
import java.util.function.IntConsumer

/**
 * One pending invocation: a target, the int it should receive, and which
 * call to make on it, selected by [kind].
 */
class DeferredAction(
    private val target: Any,
    private val value: Int,
    private val kind: Int
) : Runnable {
    /**
     * Kind selects the cast. Any value other than 0, 1 or 2 falls to the b_2 branch, so a target
     * of the wrong type throws ClassCastException here.
     */
    override fun run() {
        when (kind) {
            /* side sheet settling */ 0 -> {
                val behavior = target as SideSheetBehavior<*>
                // If a0 yields null, the run does nothing.
                val v = behavior.a0.get() ?: return
                behavior.h(v, value, false)
            }
            /* IntConsumer */ 1 -> (target as IntConsumer).accept(value)
            /* card pager */ 2 -> (target as LayoutCardHolder).cardPager.selectPage(value, false)
            else -> (target as b_2).h(value)
        }
    }
}
