/*
 * Fires the screen's pass-on action. It reads the current layout config, takes the screen's
 * passOnAction and performs it, wrapped in a PassOn notifier keyed by that action's actionKey.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.binder.core.action.ZPActionNotifierType
import com.zoho.desk.platform.sdk.data.ActionBinding
import com.zoho.desk.platform.sdk.provider.ScreenLayoutConfig

internal class PassOnActionHandler(
    private val owner: PlatformScreenFragment
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        // The cast throws if the config is not a ScreenLayoutConfig.
        val config = owner.layoutConfig.value as ScreenLayoutConfig
        val action = config.screen.passOnAction
        owner.performAction(ActionBinding(ZPActionNotifierType.PassOn(action.actionKey), action))
    }
}
