package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.data.ZPActionData

/**
 * Forwards every action to the fragment's doPerform and keeps that fragment referenced.
 */
class DoPerformReference(receiver: PlatformScreenFragment) : (ZPActionData) -> Unit {private val receiver = receiver
	override fun invoke(actionData: ZPActionData) = receiver.doPerform(actionData)
}
