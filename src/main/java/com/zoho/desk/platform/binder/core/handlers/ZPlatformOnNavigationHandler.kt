/*
 * Provides navigation calls: going back, restarting, starting navigation, and exchanging Bundle
 * results keyed by a request key.
 */
package com.zoho.desk.platform.binder.core.handlers

import android.os.Bundle
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData

public interface ZPlatformOnNavigationHandler {
    public fun onBackPressed()
    public fun restartFragment()
    public fun setParentResult(requestKey: String, data: Bundle)
    public fun setResult(requestKey: String, data: Bundle)
    public fun setResultAndFinish(requestKey: String, data: Bundle)
    public fun startNavigation()
    public fun startNavigation(builder: ZPlatformNavigationData)
    public fun subscribeForResult(requestKey: String)
}
