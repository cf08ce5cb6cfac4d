package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.View
import androidx.lifecycle.u_2
import com.zoho.desk.platform.sdk.data.ListViewData
import com.zoho.desk.platform.sdk.util.ListEvent
import kotlin.jvm.internal.Ref
import M8.t0_2

/**
 * On each attach, starts collecting viewData.notifier into callback, tied to lifecycleOwner. The
 * job is kept in activeJob so detach and the next attach reach it.
 */
@Suppress("FunctionNaming")
internal fun <T> AttachStateListener(
    activeJob: Ref.ObjectRef<t0_2?>,
    viewData: ListViewData<T>,
    lifecycleOwner: u_2,
    callback: (ListEvent) -> Unit,
) = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // The earlier job gets the same call as on detach before it is replaced.
        activeJob.element?.h(null)
        activeJob.element = P8.g0_2.r(
            P8.x_2(viewData.notifier, AttachedValueCollector(callback)),
            lifecycleOwner,
        )
    }

    override fun onViewDetachedFromWindow(v: View) {
        activeJob.element?.h(null)
    }
}
