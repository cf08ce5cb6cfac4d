/*
 * Returns an attach-state listener that collects the list data's notifier into the callback only
 * while the view is attached. The shared job reference lets each attach cancel the previous
 * collection before starting a new one.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.sdk.data.ListViewData
import com.zoho.desk.platform.sdk.util.ListEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("FunctionNaming")
internal fun AttachStateListener(
    activeJob: Ref.ObjectRef<Job?>,
    viewData: ListViewData,
    lifecycleOwner: LifecycleCoroutineScope,
    callback: (ListEvent) -> Unit,
) = object : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Cancel first, so a view attached again never ends up with two collectors calling the
        // callback.
        activeJob.element?.cancel(null)
        activeJob.element = viewData.notifier.onEach(AttachedValueCollector(callback)).launchIn(lifecycleOwner)
    }

    override fun onViewDetachedFromWindow(v: View) {
        activeJob.element?.cancel(null)
    }
}
