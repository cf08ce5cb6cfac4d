/*
 * A ZPDataItem that re-broadcasts each data-change event on a shared flow and also carries a
 * second shared flow of ScreenComponent values, so a view can follow both. onDataChangedEvent lets
 * the base class handle the event first, then emits it from a coroutine in viewModelScope. bind
 * hands the item to a ViewAttachStateListener, which collects both flows in a lifecycle scope and
 * routes each event to the matching lambda. sendComponent feeds componentChannel. Neither flow
 * replays, so a view sees only what is emitted after its collectors start.
 */
package com.zoho.desk.platform.sdk.data

import com.zoho.desk.platform.binder.core.data.ZPlatformDate
import com.zoho.desk.platform.binder.core.util.ZPItemBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.zoho.desk.platform.binder.core.data.ZPDataItem
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent

class ComponentDataItem(key: String, val viewModelScope: CoroutineScope) :
    ZPDataItem(key) {

    /**
     * Created with no replay and no extra buffer: emit waits until every current collector has
     * taken the event, and an event emitted while nobody collects is dropped.
     */
    private val eventChannel = MutableSharedFlow<ZPDataItem.ZPDataChangeEvent>()
    /**
     * Mutable and visible outside the class; sendComponent emits into it.
     */
    val componentChannel = MutableSharedFlow<ScreenComponent>()

    /**
     * Read-only view handed to subscribers, so they can collect but not emit.
     */
    val eventFlow = eventChannel.asSharedFlow()
    val componentFlow = componentChannel.asSharedFlow()

    override fun onDataChangedEvent(event: ZPDataItem.ZPDataChangeEvent) {
        super.onDataChangedEvent(event)

        // Each event gets its own coroutine because emit may suspend until collectors take it, and
        // this override cannot suspend; the call therefore returns without waiting for delivery.
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    /**
     * Registers an [android.view.View.OnAttachStateChangeListener] on [view] that
     * dispatches data-change events into the supplied lambdas while the view is attached
     * to the window and stops dispatching once detached. Collection is started immediately
     * in [lifecycleScope], and re-attachment re-subscribes.
     */
    fun bind(
        view: View,
        lifecycleScope: LifecycleCoroutineScope,
        onVisibilityChanged: ((Boolean) -> Unit),
        onIsEnabledChanged: ((Boolean) -> Unit),
        onConditionalValueChanged: ((String?) -> Unit),
        onComponentListenerChanged: ((ScreenComponent) -> Unit),
        onAccessibilityValueChanged: ((ZPDataItem.ZPAccessibility) -> Unit),
        onPlaceholderChanged: ((String?) -> Unit)? = null,
        onDataColorChanged: ((Int?) -> Unit)? = null,
        onTextChanged: ((CharSequence?) -> Unit)? = null,
        onMaxLengthChanged: ((Int?) -> Unit)? = null,
        onDateChanged: ((ZPlatformDate?) -> Unit)? = null,
        onImageValueChanged: ((ZPDataItem.ZPImageValue) -> Unit)? = null,
        onDatasourceChanged: ((ZPItemBinder?) -> Unit)? = null,
        onIsCheckedChanged: ((Boolean) -> Unit)? = null,
        onProgressValueChanged: ((Int) -> Unit)? = null
    ) {
        // Delivers the current accessibility value once up front, because the listener only reacts
        // to later OnAccessibilityChanged events; no other property gets an initial push here.
        onAccessibilityValueChanged(this.accessibility)
        ViewAttachStateListener(
            dataItem = this,
            lifecycleScope = lifecycleScope,
            onVisibilityChanged = onVisibilityChanged,
            onIsEnabledChanged = onIsEnabledChanged,
            onConditionalValueChanged = onConditionalValueChanged,
            onComponentListenerChanged = onComponentListenerChanged,
            onAccessibilityValueChanged = onAccessibilityValueChanged,
            onDataColorChanged = onDataColorChanged,
            onDatasourceChanged = onDatasourceChanged,
            onImageValueChanged = onImageValueChanged,
            onPlaceholderChanged = onPlaceholderChanged,
            onProgressValueChanged = onProgressValueChanged,
            onMaxLengthChanged = onMaxLengthChanged,
            onTextChanged = onTextChanged,
            onDateChanged = onDateChanged,
            onIsCheckedChanged = onIsCheckedChanged
        ).also { listener ->
            // Start collecting right away, whether or not the view is attached yet.
            listener.onViewAttachedToWindow(view)
            view.addOnAttachStateChangeListener(listener)
        }
    }
}
