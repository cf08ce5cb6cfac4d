/*
 * Routes a ComponentDataItem's updates to view-update lambdas through two collectors. One switches
 * on the event type and calls the matching callback; the other passes each ScreenComponent
 * straight through. Both jobs are kept in fields so the detach callback can stop them. Because
 * they run in the lifecycle scope, they also end when that scope is cancelled.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.binder.core.data.ZPlatformDate
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.binder.core.data.ZPDataItem

/**
 * A [View.OnAttachStateChangeListener] that subscribes to a [ComponentDataItem]'s
 * data-change events and dispatches them to the registered lambdas.
 *
 * [onViewAttachedToWindow] collects [dataItem]'s event flows in [lifecycleScope];
 * [onViewDetachedFromWindow] cancels both jobs (data collector + component collector).
 * Re-attachment starts fresh collectors with the same lambdas.
 *
 * A `null` lambda means the matching `ZPDataItem.ZPDataChangeEvent.On*Changed` event
 * is ignored.
 */
internal class ViewAttachStateListener(
    private val dataItem: ComponentDataItem,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onVisibilityChanged: (Boolean) -> Unit,
    private val onIsEnabledChanged: (Boolean) -> Unit,
    private val onConditionalValueChanged: (String?) -> Unit,
    private val onComponentListenerChanged: (ScreenComponent) -> Unit,
    private val onAccessibilityValueChanged: ((ZPDataItem.ZPAccessibility) -> Unit),
    private val onDataColorChanged: ((Int?) -> Unit)? = null,
    private val onDatasourceChanged: ((ZPItemBinder?) -> Unit)? = null,
    private val onImageValueChanged: ((ZPDataItem.ZPImageValue) -> Unit)? = null,
    private val onIsCheckedChanged: ((Boolean) -> Unit)? = null,
    private val onPlaceholderChanged: ((String?) -> Unit)? = null,
    private val onProgressValueChanged: ((Int) -> Unit)? = null,
    private val onDateChanged: ((ZPlatformDate?) -> Unit)? = null,
    private val onMaxLengthChanged: ((Int?) -> Unit)? = null,
    private val onTextChanged: ((CharSequence?) -> Unit)? = null
) : View.OnAttachStateChangeListener {

    /**
     * Null until the first attach; cancelling on detach leaves the old reference here until the
     * next attach overwrites it.
     */
    private var dataJob: Job? = null
    private var componentJob: Job? = null

    override fun onViewAttachedToWindow(v: View) {
        // Only events emitted after this point are seen, since the flow keeps no replay; handling
        // runs on lifecycleScope's dispatcher.
        dataJob = dataItem.eventFlow.onEach { event ->
            when (event) {
                is ZPDataItem.ZPDataChangeEvent.OnConditionalValueChanged -> {
                    // Conditional value, enabled, visibility and accessibility callbacks are
                    // non-null parameters, so those four events are always dispatched, while the
                    // rest depend on whether a lambda was given.
                    onConditionalValueChanged.invoke(event.conditionalValue)
                }

                is ZPDataItem.ZPDataChangeEvent.OnDataColorChanged -> {
                    onDataColorChanged?.invoke(event.dataColor)
                }

                is ZPDataItem.ZPDataChangeEvent.OnDatasourceChanged -> {
                    onDatasourceChanged?.invoke(event.datasource)
                }

                is ZPDataItem.ZPDataChangeEvent.OnImageValueChanged,
                is ZPDataItem.ZPDataChangeEvent.OnImageValueUrlChanged,
                is ZPDataItem.ZPDataChangeEvent.OnImageValueUriChanged,
                is ZPDataItem.ZPDataChangeEvent.OnImageValueBitmapChanged,
                is ZPDataItem.ZPDataChangeEvent.OnImageValueDrawableChanged -> {
                    // All five image events lead to one call that reads the item's imageValue when
                    // the event is handled rather than the event's own payload, so the lambda gets
                    // the item's image state at that moment.
                    onImageValueChanged?.invoke(dataItem.imageValue)
                }

                is ZPDataItem.ZPDataChangeEvent.OnIsCheckedChanged -> {
                    onIsCheckedChanged?.invoke(event.isChecked)
                }

                is ZPDataItem.ZPDataChangeEvent.OnIsEnabledChanged -> {
                    onIsEnabledChanged.invoke(event.isEnabled)
                }

                is ZPDataItem.ZPDataChangeEvent.OnPlaceholderChanged -> {
                    onPlaceholderChanged?.invoke(event.placeholder)
                }

                is ZPDataItem.ZPDataChangeEvent.OnProgressValueChanged -> {
                    onProgressValueChanged?.invoke(event.progressValue)
                }

                is ZPDataItem.ZPDataChangeEvent.OnValueChanged -> {
                    // A whole-value change fans out to date, then max length, then text; each null
                    // lambda is skipped on its own, so with only onTextChanged set, just the text
                    // is delivered.
                    onDateChanged?.invoke(event.value.date)
                    onMaxLengthChanged?.invoke(event.value.maxLength)
                    onTextChanged?.invoke(event.value.text)
                }

                is ZPDataItem.ZPDataChangeEvent.OnValueDateChanged -> {
                    // The narrower value events update only their own field, unlike OnValueChanged
                    // above.
                    onDateChanged?.invoke(event.date)
                }

                is ZPDataItem.ZPDataChangeEvent.OnValueMaxLengthChanged -> {
                    onMaxLengthChanged?.invoke(event.maxLength)
                }

                is ZPDataItem.ZPDataChangeEvent.OnValueTextChanged -> {
                    onTextChanged?.invoke(event.text)
                }

                is ZPDataItem.ZPDataChangeEvent.OnVisibilityChanged -> {
                    onVisibilityChanged(event.isVisible)
                }
                is ZPDataItem.ZPDataChangeEvent.OnAccessibilityChanged -> onAccessibilityValueChanged(
                    event.accessibility
                )

                else -> {}
            }
        }.launchIn(lifecycleScope)
        // Components skip the event switch and go straight to the required
        // onComponentListenerChanged lambda.
        componentJob = dataItem.componentFlow.onEach { component ->
            onComponentListenerChanged.invoke(component)
        }.launchIn(lifecycleScope)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // The ?. handles a detach that arrives before any attach, when both jobs are still null.
        dataJob?.cancel()
        componentJob?.cancel()
    }
}
