/*
 * Models the lifecycle and configuration events given to ZPSystemActionBridge.onSystemAction; only
 * state saving and configuration changes carry data.
 */
package com.zoho.desk.platform.binder.core.action

import android.content.res.Configuration
import android.os.Bundle

public sealed class ZPSystemActionNotifier {
    public object Start : ZPSystemActionNotifier()
    /**
     * Carries the Bundle that the saved state goes into.
     */
    public data class SaveInstanceState(val outState: Bundle): ZPSystemActionNotifier()
    public object Stop : ZPSystemActionNotifier()
    public object Resume : ZPSystemActionNotifier()
    public object Pause : ZPSystemActionNotifier()
    public data class ConfigurationChanged(val newConfig: Configuration) : ZPSystemActionNotifier()
}
