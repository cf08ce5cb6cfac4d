package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import androidx.core.widget.TextViewCompat
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPInputType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ZPlatformSDK
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.ui.classic.BlockingActionModeCallback
import com.zoho.desk.platform.sdk.ui.classic.TextChangeWatcher
import com.zoho.desk.platform.sdk.ui.classic.applyRippleBackground
import com.zoho.desk.platform.sdk.ui.util.hideKeyboard

/**
 * Stateless helper object that binds the [ZPAction]s of server-driven UI items
 * to native Android [View]s.
 *
 * - **Tap / long-press** — registers click/long-click listeners that hand the action
 *   to the component's [ActionBinding] handler and applies a ripple background.
 * - **Text change** — installs a text watcher, a focus listener and an IME submit
 *   listener for each `onTextChange` action.
 *
 * [selectionCallback] replaces the text selection and insertion callbacks when the
 * app's configuration has `enableCopyClipboard = false`.
 */
object ViewActionBinder {
    val selectionCallback: android.view.ActionMode.Callback = BlockingActionModeCallback()

    /** Long-click handler that consumes the event. */
    fun blockLongClick(view: View): Boolean = true

    fun disableCopyPaste(text: EditText, componentListener: ScreenComponent) {
        componentListener.appDataProvider?.appId?.let {
            ZPlatformSDK.getConfiguration(it)
        }?.let {
            // Only runs when both an app id and its configuration exist; otherwise the field keeps
            // its default selection and long-press behaviour.
            if (!it.enableCopyClipboard) {
                text.customSelectionActionModeCallback = selectionCallback
                text.customSelectionActionModeCallback = TextViewCompat.wrapCustomSelectionActionModeCallback(text, selectionCallback)
                text.customInsertionActionModeCallback = selectionCallback
                // Long-presses go to ViewLongClickBlocker instead of being left to the default
                // handling.
                text.isLongClickable = true
                text.setOnLongClickListener(::blockLongClick)
            }
        }
    }

    /**
     * Entry point for binding a text-input item. For `picker` inputs only the item's
     * tap and long-press actions are bound.
     *
     * For all other input types, we fall through to [bindTextInputActions]
     * which wires the text watcher, focus and IME submit handlers.
     */
    fun bindTextInput(
        view: TextView,
        item: ZPItem,
        componentListener: ScreenComponent
    ) {
        // Pickers get no text watcher, focus or IME submit handling, only tap and long-press.
        if (item.input.inputType == ZPInputType.picker) {
            bindActions(view, item.actionsList)
        } else {
            bindTextInputActions(
                view,
                item.input.returnType,
                item.actionsList,
                ActionEditListener(componentListener),
                EditSubmitLambda(componentListener),
                TextFocusLambda(view, componentListener)
            )
        }
    }

    fun bindActions(view: View, actions: List<ZPAction>?) {
        // Null actions bind nothing. Click listeners replace each other, so only the last onTap
        // and the last onLongPress in the list stay bound.
        actions?.forEach { action ->
            when (action.uiActionType) {
                ZPAction.ZPActionType.tap -> {
                    view.setOnClickListener { clicked -> handleTap(view, action, clicked) }
                }

                ZPAction.ZPActionType.longPress -> {
                    view.setOnLongClickListener { longClicked ->
                        handleLongPress(
                            view,
                            action,
                            longClicked
                        )
                    }
                }

                else -> return@forEach
            }
            // Reached only for tap or long-press actions; other action types skip the ripple.
            view.applyRippleBackground()
        }
    }

    internal fun bindTextInputActions(
        view: TextView,
        returnType: String?,
        actions: List<ZPAction>?,
        editListener: ActionEditListener,
        submitListener: (ZPAction, String?) -> Unit,
        focusListener: (ZPAction, Boolean) -> Unit
    ) {
        actions?.forEach { action ->
            if (action.uiActionType == ZPAction.ZPActionType.onTextChange) {
                // Watchers are added rather than replaced, so each onTextChange action, and each
                // repeated bind, adds another one.
                view.addTextChangedListener(TextChangeWatcher { editListener(action, it) })
                // Focus and editor listeners replace earlier ones, so only the last onTextChange
                // action receives them.
                view.setOnFocusChangeListener { focusedView, hasFocus ->
                    notifyFocusChange(
                        focusListener,
                        action,
                        focusedView,
                        hasFocus
                    )
                }
                view.setOnEditorActionListener { editView, actionId, event ->
                    handleEditorAction(
                        view,
                        submitListener,
                        action,
                        editView,
                        actionId,
                        event
                    )
                }
            }
        }
        // A null returnType leaves imeOptions untouched. Any unrecognised value, e.g. "done" or
        // "", maps to IME_ACTION_DONE.
        returnType?.let {
            view.imeOptions = when (it) {
                "go" -> EditorInfo.IME_ACTION_GO
                "next" -> EditorInfo.IME_ACTION_NEXT
                "search" -> EditorInfo.IME_ACTION_SEARCH
                "previous" -> EditorInfo.IME_ACTION_PREVIOUS
                "send" -> EditorInfo.IME_ACTION_SEND
                else -> EditorInfo.IME_ACTION_DONE
            }
        }
    }

    /**
     * Returns `true` to indicate the long-press was consumed, which suppresses
     * the follow-up single-click event Android would otherwise fire on release.
     */
    fun handleLongPress(
        clickable: View,
        action: ZPAction,
        view: View
    ): Boolean {
        clickable.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        // If the tag is not a ScreenComponent, nothing is dispatched, yet the press is still
        // consumed.
        val componentListener = clickable.tag as? ScreenComponent
        componentListener?.proceedDoPerform?.invoke(
            ActionBinding(ZPActionNotifierType.Default(action.actionKey, ZPActionType.LongPress), action)
        )
        return true
    }

    fun handleTap(
        clickable: View,
        action: ZPAction,
        view: View
    ) {
        clickable.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        val componentListener = clickable.tag as? ScreenComponent
        componentListener?.proceedDoPerform?.invoke(
            ActionBinding(ZPActionNotifierType.Default(action.actionKey, ZPActionType.Tap), action)
        )
    }

    fun notifyFocusChange(
        onFocusChange: (ZPAction, Boolean) -> Unit,
        action: ZPAction,
        view: View,
        z: Boolean,
    ) {
        // The view is ignored; only the action and the focus flag are forwarded.
        onFocusChange.invoke(action, z)
    }

    fun handleEditorAction(
        textView: TextView,
        onTextSubmit: (ZPAction, String?) -> Unit,
        action: ZPAction,
        view: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Only the exact action configured in imeOptions submits. Others return false, so the
        // default editor handling still runs.
        if (actionId != textView.imeOptions) return false
        // The keyboard is hidden before the submit callback runs.
        view.hideKeyboard(true)
        onTextSubmit.invoke(action, view.getText()?.toString())
        return true
    }
}
