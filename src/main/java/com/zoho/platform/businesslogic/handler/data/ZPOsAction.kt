package com.zoho.platform.businesslogic.handler.data

/**
 * The class is sealed, so a when over these two objects needs no else branch.
 */
sealed class ZPOsAction{
    object EnableNotification:ZPOsAction()
    object DisableNotification:ZPOsAction()
}
