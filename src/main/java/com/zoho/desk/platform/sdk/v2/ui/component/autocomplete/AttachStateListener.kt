/*
 * Ties collection of the list data's notifier flow to window attachment. Attaching starts a fresh
 * collecting job in the lifecycle scope, and detaching cancels it. The job sits in a Ref shared by
 * both callbacks, so each call acts on the same job.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.autocomplete

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.sdk.data.ListViewData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Collects list events only while the view is attached to a window.
internal class AttachStateListener(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val viewData: ListViewData,
    private val lifecycle: LifecycleCoroutineScope,
    private val collector: AdapterUpdateListener
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // Cancelling first stops a repeated attach from leaving two collectors that deliver every
        // event twice.
        jobRef.element?.cancel()
        val notifier = viewData.notifier
        val actionCollector = ActionCollector(collector)
        jobRef.element = notifier
            .onEach { actionCollector.collect(it) }
            .launchIn(lifecycle)
    }

    override fun onViewDetachedFromWindow(v: View) {
        jobRef.element?.cancel()
    }
}
