package app.action2

import com.zoho.platform.businesslogic.handler.data.ZPOsAction

/**
 * Share action
 *
 * Used to open the native platform share canvas.
 *
 * - [ShareText]
 * - [ShareFiles]
 * - [OpenUrl]
 */
public sealed class ShareAction : ZPOsAction()
