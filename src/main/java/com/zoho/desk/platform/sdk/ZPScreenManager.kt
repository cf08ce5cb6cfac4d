package com.zoho.desk.platform.sdk

import android.content.Context
import android.os.Bundle

/*
* ZPScreenManager
* Description: 'ZPScreenManager' is an interface that manages screens in the Platform Screen.
*
*/
interface ZPScreenManager : ZPHeadlessManager {
    /**
     * screenId and arguments are optional; a null screenId is passed on as is.
     */
    fun launchScreen(context: Context, screenId: String? = null, arguments: Bundle? = null)
}
