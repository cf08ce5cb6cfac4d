package com.zoho.desk.platform.binder.core.action

public interface ZPSystemActionBridge {

    /**
     * This method is invoked when a system-level action occurs, such as a lifecycle
     * change, saving of the instance state, or a configuration change.
     *
     * @param actionNotifier The action that occurred.
     */
    public fun onSystemAction(actionNotifier: ZPSystemActionNotifier) { }
}
