/*
 * Builds a submit handler that takes an action and the editor text, which may be null. It sends
 * proceedDoPerform an Edit in the Submit state with the Done return type, keyed by the action's
 * key and paired with the original action.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.binder.core.action.ZPEditorState
import com.zoho.desk.platform.binder.core.action.ZPReturnType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.sdk.data.ActionBinding

@Suppress("FunctionNaming")
internal fun EditSubmitLambda(
    componentListener: ScreenComponent,
) = { action: ZPAction, text: String? ->
    componentListener.proceedDoPerform(
        ActionBinding(
            ZPActionNotifierType.Default(
                action.actionKey,
                ZPActionType.Edit(text, ZPEditorState.Submit(ZPReturnType.Done))
            ), action
        )
    )
}
