/*
 * Turns a picked date into a screen action. When invoked, it wraps the date as a Change edit under
 * the configured action's key and passes the binding to the screen component's proceedDoPerform.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.binder.core.action.ZPActionType
import com.zoho.desk.platform.binder.core.action.ZPEditorState
import com.zoho.desk.platform.binder.core.data.ZPlatformDate
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.sdk.data.ActionBinding

internal class DateActionDispatcher(
    private val screenComponent: ScreenComponent,
    private val action: ZPAction
) : (ZPlatformDate?) -> Unit {

    override fun invoke(date: ZPlatformDate?) {
        // A null date is not filtered out; it is forwarded inside ZPActionType.Date. The ZPAction
        // is attached to the binding as well.
        screenComponent.proceedDoPerform(
            ActionBinding(
                ZPActionNotifierType.Default(
                    action.actionKey,
                    ZPActionType.Date(
                        date,
                        ZPEditorState.Change
                    )
                ), action
            )
        )
    }
}
