package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.sdk.data.WebViewData
import com.zoho.desk.platform.sdk.util.ZoomEventBase
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * OnAttachStateChangeListener that:
 *  - On attach: cancels any existing collector job, then starts a new one on
 *    [data.notifier][WebViewData.notifier] in [lifecycleScope], handing [block] to it.
 *  - On detach: cancels the collector job.
 *
 * [jobRef] holds the running collector job.
 */
class JobCancellingAttachListener(
    val jobRef: Ref.ObjectRef<Job?>,
    val data: WebViewData,
    val lifecycleScope: LifecycleCoroutineScope,
    val block: (ZoomEventBase) -> Unit
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Any job kept from an earlier attach is handled first, so each attach starts from one
        // stored job rather than piling up collectors.
        jobRef.element?.cancel(null)
        // Each attach overwrites the stored job, so only the newest collector stays reachable
        // through jobRef.
        jobRef.element = data.notifier.onEach { block(it as ZoomEventBase) }.launchIn(lifecycleScope)
    }
    override fun onViewDetachedFromWindow(v: View) {
        // The reference is kept after detach and handled again on the next attach.
        jobRef.element?.cancel(null)
    }
}
