/*
 * Assigns each action a new ZPActionHandler built from the action's notifier type and a
 * NavigationCallback that holds the view model and that same action.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.binder.core.action.ZPActionHandler
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.NavigationCallback
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel

internal class SetOnPerformActionReference(receiver: ScreenViewModel) : (ActionBinding) -> Unit {private val receiver = receiver
	override fun invoke(actionData: ActionBinding) { actionData.handler = ZPActionHandler(actionData.notifierType, NavigationCallback(receiver, actionData)) }
}
