/*
 * Reacts to each LiveData value according to the kind fixed at construction. Kinds 0 and 1, and
 * any other kind except 2, cast the target to one of several GCChatActivity classes and, on a true
 * value, reapply layout and text direction to a view found by id. Kind 2 forwards the target pair
 * and value to PairObserverLambda.
 */
package com.zoho.answerbot.chat

import android.view.View
import androidx.lifecycle.Observer
import com.zoho.desk.platform.sdk.ui.fragments.PairObserverLambda
import com.zoho.gc.gc_base.ZDUtil

class ActivityChangeObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A null or non-Boolean value makes this cast throw, as it does in the other
                // direction branches.
                if (value as Boolean) {
                    ZDUtil.setLayoutAndTextDirection((target as GCChatActivity).findViewById<View>(16908290))
                }
            }

            1 -> {
                if (value as Boolean) {
                    ZDUtil.setLayoutAndTextDirection((target as com.zoho.bm.chat.GCChatActivity).findViewById<View>(16908290))
                }
            }

            @Suppress("UNCHECKED_CAST")
            2 -> PairObserverLambda.onPairEmitted(target as Pair<androidx.lifecycle.LiveData<*>?, Function1<*, *>?>, value as Any)
            else -> {
                if (value as Boolean) {
                    ZDUtil.setLayoutAndTextDirection((target as com.zoho.gc.chat.GCChatActivity).findViewById<View>(16908290))
                }
            }
        }
    }
}
