/*
 * At startup, turns on SDK logging and sets up the desk portal for the IN data center. It then
 * loads theme settings on an IO coroutine so onCreate returns without waiting for them.
 */
package com.zoho.desk.asap

import android.app.Application

import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.platform.AsapPlatformMethodExecutor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

class FoodApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ZohoDeskPortalSDK.Logger.enableLogs()
        var zohoDeskPortal = ZohoDeskPortalSDK.getInstance(applicationContext)
        zohoDeskPortal.initDesk(
            0L,
            "YOUR_APP_ID",
            ZohoDeskPortalSDK.DataCenter.IN
        )
        // This runs only after initDesk has returned, so theme loading starts after the portal is
        // set up.
        CoroutineScope(Dispatchers.IO).launch {
            AsapPlatformMethodExecutor.loadThemeSettings(applicationContext)
        }
    }
}
