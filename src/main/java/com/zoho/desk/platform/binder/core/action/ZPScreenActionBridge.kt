/*
 * Optional screen-action hook whose default implementation ignores every notifier it receives.
 */
package com.zoho.desk.platform.binder.core.action

public interface ZPScreenActionBridge {
    fun onScreenAction(actionNotifier: ZPScreenActionNotifier) {
        //no-op
    }
}
