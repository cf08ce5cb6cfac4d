/*
 * Singleton actions for enabling or disabling notifications, as ZPOsAction subtypes.
 */
package com.zoho.platform.businesslogic.handler.data

abstract class ZPOsAction{
    object EnableNotification:ZPOsAction()
    object DisableNotification:ZPOsAction()
}
