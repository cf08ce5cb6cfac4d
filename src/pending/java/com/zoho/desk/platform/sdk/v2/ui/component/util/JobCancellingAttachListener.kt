package com.zoho.desk.platform.sdk.v2.ui.component.util

import M8.t0_2
import P8.g0_2
import P8.x_2
import android.view.View
import androidx.lifecycle.u_2
import com.zoho.desk.platform.sdk.data.WebViewData
import com.zoho.desk.platform.sdk.v2.ui.component.DataChangeHandler
import kotlin.jvm.internal.Ref

/**
 * OnAttachStateChangeListener that:
 *  - On attach: cancels any existing collector job, then starts a new one on
 *    [data.notifier][WebViewData.notifier] in [lifecycleScope], handing [block] to it.
 *  - On detach: cancels the collector job.
 *
 * [jobRef] holds the running collector job.
 */
class JobCancellingAttachListener(
    val jobRef: Ref.ObjectRef<t0_2?>,
    val data: WebViewData,
    val lifecycleScope: u_2,
    val block: DataChangeHandler
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Any job kept from an earlier attach is handled first, so each attach starts from one
        // stored job rather than piling up collectors.
        jobRef.element?.h(null)
        // Each attach overwrites the stored job, so only the newest collector stays reachable
        // through jobRef.
        jobRef.element = g0_2.r(x_2(data.notifier, DataEmissionAction(block, null)), lifecycleScope)
    }
    override fun onViewDetachedFromWindow(v: View) {
        // The reference is kept after detach and handled again on the next attach.
        jobRef.element?.h(null)
    }
}
