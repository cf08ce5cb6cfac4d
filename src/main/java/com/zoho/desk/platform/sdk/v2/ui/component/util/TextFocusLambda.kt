/*
 * Builds a focus-change handler for an action. It reads the text view's text at the moment focus
 * changes and reports an Edit in the FocusIn or FocusOut state through proceedDoPerform, keyed by
 * the action's key. A null text is passed on as null.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import android.widget.TextView
import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.binder.core.action.ZPEditorState
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.sdk.data.ActionBinding

@Suppress("FunctionNaming")
internal fun TextFocusLambda(
    textView: TextView,
    componentListener: ScreenComponent
) = { action: ZPAction, hasFocus: Boolean ->
    val editorState = if (hasFocus) ZPEditorState.FocusIn else ZPEditorState.FocusOut
    componentListener.proceedDoPerform(
        ActionBinding(
            ZPActionNotifierType.Default(
                action.actionKey,
                ZPActionType.Edit(
                    textView.text?.toString(),
                    editorState
                )
            ), action
        )
    )
}
