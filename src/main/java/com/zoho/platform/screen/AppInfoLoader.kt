/*
 * Each call to load copies the app name and app id string resources into ActionLogger's shared
 * appName and orgId fields.
 */
package com.zoho.platform.screen

import android.content.Context
import com.zoho.desk.platform.proto.app.ZPApp
import app.action3.ActionLogger

internal class AppInfoLoader(val app: ZPApp, val context: Context) {
    suspend fun load() {
        val logDetail = app.logDetails
        logDetail?.keyFile
        ActionLogger.appName = context.getString(R.string.app_name)
        ActionLogger.orgId = context.getString(R.string.app_id)
    }
}
