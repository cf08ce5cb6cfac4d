package app.action2

import com.zoho.platform.businesslogic.handler.data.ZPOsAction

/**
 * Open Messenger action to open messanger app with content
 *
 * @property[phoneNumber]:- The contact phone number.
 * @property[content]:- Direct share content using provided messenger app.
 */
public data class OpenMessenger(
    public val phoneNumber: String,
    public val content: String?,
) : ZPOsAction()
