package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ActionBinding

/**
 * Forwards every action to the fragment's performAction and keeps that fragment referenced.
 */
internal class DoPerformReference(receiver: PlatformScreenFragment) : (ActionBinding) -> Unit {private val receiver = receiver
	override fun invoke(actionData: ActionBinding) = receiver.performAction(actionData)
}
