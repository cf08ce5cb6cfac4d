/*
 * Turns an edit callback into an action dispatch: each call wraps the action's key and the typed
 * input as an Edit with Change state, then passes that binding, together with the original action,
 * to the screen component's proceedDoPerform.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.binder.core.action.ZPEditorState
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.sdk.data.ActionBinding

internal class ActionEditListener(
    private val componentListener: ScreenComponent,
) : (ZPAction, String?) -> Unit {
    override fun invoke(action: ZPAction, input: String?) {
        componentListener.proceedDoPerform(
            ActionBinding(
                ZPActionNotifierType.Default(
                    action.actionKey,
                    ZPActionType.Edit(input, ZPEditorState.Change)
                ),
                action
            )
        )
    }

}
