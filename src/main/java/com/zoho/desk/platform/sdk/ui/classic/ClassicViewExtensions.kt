/*
 * Extension helpers that set up classic Android views for platform screens: clipboard blocking on
 * text fields and the rich editor, length limits, checked-change and tap or long-press listeners,
 * field tagging, text-editor callbacks and focus. tagZPlatformView stores a ZPlatformUILiveData in
 * the view's tag. The listeners set by bindActionListeners read that tag only when they fire to
 * reach the component listener, so tagging may come before or after binding but must happen before
 * the user taps. The clipboard setting is looked up per app id through ZPlatformSDK's
 * configuration.
 */
package com.zoho.desk.platform.sdk.ui.classic

import android.text.InputFilter
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.navigation.data.ZPlatformUILiveData
import com.zoho.desk.platform.sdk.ui.classic.views.CheckedChangeLambda
import com.zoho.desk.platform.sdk.ui.classic.webview.EditorWebView
import com.zoho.desk.platform.sdk.v2.ui.component.util.ComponentBase
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard
import com.zoho.desk.platform.sdk.ui.util.showKeyboard
import androidx.core.widget.TextViewCompat
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.sdk.ui.util.vibrate

// Create the blocking callback once
    private val blockingActionModeCallback = BlockingActionModeCallback()

    /**
     * Blocks copying only when a configuration exists for the app id and its enableCopyClipboard
     * is false; a null view model, app id or configuration leaves the field untouched.
     */
    internal fun EditText.applyCopyRestriction(screenViewModel: ScreenViewModel?) {
        if (screenViewModel?.appDataHolder?.appId?.let { ZPlatformSDK.getConfiguration(it)?.enableCopyClipboard } == false) {
            customSelectionActionModeCallback = blockingActionModeCallback

            // Replaces the plain callback set just above with the same blocking callback wrapped
            // by TextViewCompat.
            customSelectionActionModeCallback = TextViewCompat.wrapCustomSelectionActionModeCallback(this, blockingActionModeCallback)

            customInsertionActionModeCallback = blockingActionModeCallback

            isLongClickable = true
            // Returning true consumes the long press, so no selection or context menu starts from
            // it.
            setOnLongClickListener { true }   // absorb long-press, no menu
        }
    }

    internal fun EditorWebView.applyClipboardPolicy(component: ComponentBase?) {
        val appId = component?.appDataProvider?.appId
        // Unlike the EditText check, a missing app id or configuration counts as false here, so
        // the editor's clipboard is disabled unless the setting is explicitly true.
        val shouldEnableClipboard = appId?.let { ZPlatformSDK.getConfiguration(it)?.enableCopyClipboard } ?: false
        setClipboardDisabled(!shouldEnableClipboard)

        // prevent long press to open context menu when clipboard disabled
        if (!shouldEnableClipboard) {
            isLongClickable = true
            setOnLongClickListener { true } // absorb long-press, no menu
        }
    }

    internal fun TextView.setMaxLength(maxLength: Int?) {
        maxLength?.let {
            // Replaces every existing input filter with just this length filter; a null maxLength
            // leaves the current filters as they are.
            this.filters = arrayOf(InputFilter.LengthFilter(it))
        }
    }

    internal fun CompoundButton.setOnCheckedChangeCallback(onCheckedChange: CheckedChangeLambda) {
        setOnCheckedChangeListener { _, isChecked ->
            onCheckedChange.invoke(isChecked)
        }
    }

    /**
     * Bind action listeners (like onClick) to a view.
     */
    internal fun View.bindActionListeners(
        actions: List<ZPlatformUIProto.ZPAction>?,
        enableVibration: Boolean
    ) {
        // Each tap action sets the click listener and each long-press action sets the long-click
        // listener, so with two tap actions only the later one stays bound; other action types are
        // ignored.
        actions?.forEach { action ->
            when (action.uiActionType) {
                ZPlatformUIProto.ZPAction.ZPActionType.tap -> {
                    // The tag is read when the click fires, not at binding, so the listener
                    // reaches whatever ZPlatformUILiveData the view holds then; with no such tag
                    // the action is dropped.
                    setOnClickListener {
                        if (enableVibration) {
                            vibrate()
                        }
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        (tag as? ZPlatformUILiveData)?.componentListener?.onPrimaryAction?.invoke(action, null)
                    }
                    applyRippleBackground()
                }

                ZPlatformUIProto.ZPAction.ZPActionType.longPress -> {
                    setOnLongClickListener {
                        if (enableVibration) {
                            vibrate()
                        }
                        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                        (tag as? ZPlatformUILiveData)?.componentListener?.onPrimaryAction?.invoke(action, null)
                        // Returning true consumes the long press so it is not followed by a click.
                        true
                    }
                    applyRippleBackground()
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * Tag the view with its field data and use the field name's hash as its id.
     */
    internal fun View.tagZPlatformView(
        fieldName: String, screenViewModel: ScreenViewModel? = null, statePath: String? = null,
        onSubmit: ((ZPlatformViewData?) -> Unit)? = null,
    ) {
        // The same field name always yields the same id, and different names with equal hash codes
        // share an id.
        id = fieldName.hashCode()
        tag = ZPlatformUILiveData(
            key = fieldName, recordId = statePath, componentListener = screenViewModel, postValue = onSubmit
        )
    }

    internal fun EditText.bindTextEditor(
        imeAction: String?,
        onTextChange: (String?) -> Unit,
        onTextSubmit: (String?) -> Unit,
        onFocusChange: (Boolean) -> Unit
    ) {
        addTextChangedListener(TextChangeWatcher(onTextChange))
        onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                onFocusChange.invoke(hasFocus)
            }
        if (imeAction != null) {
            // Only the exact string "search" selects the search action; any other non-null value,
            // such as "next", becomes Done. A null imeAction sets neither the IME option nor the
            // editor listener.
            val imeOption = if (imeAction == "search") EditorInfo.IME_ACTION_SEARCH else EditorInfo.IME_ACTION_DONE
            imeOptions = imeOption
            // Only the configured action id is handled; any other id returns false and falls
            // through to default handling.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == imeOption) {
                    // The keyboard is hidden before the submit callback runs with the current
                    // text, or null.
                    v.hideKeyboard(true)
                    onTextSubmit.invoke(v.text?.toString())
                    true
                } else false
            }
        }
    }

    internal fun View.requestFocusAndSelectAll() {
        requestFocus()
        when (this) {
            is EditText -> {
                // Places the cursor after the last character; null text gives position 0.
                setSelection(this.text?.length ?: 0)
                showKeyboard()
            }

            is EditorWebView -> {
                focusContent()
                showKeyboard()
            }

            else -> {
                // No-op for other view types
            }
        }
    }
