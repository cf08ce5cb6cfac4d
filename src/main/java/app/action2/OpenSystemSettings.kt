package app.action2

import com.zoho.desk.platform.proto.businessLogic.ZPOsAction.SystemSettingsScreen
import com.zoho.platform.businesslogic.handler.data.ZPOsAction

/**
 * Open System Settings action to open the system device setting for specific screen
 *
 * @property[screen]:- system settings screen @suppress [SystemSettingsScreen]
 */
public data class OpenSystemSettings(
    public val screen: SystemSettingsScreen,
) : ZPOsAction()
