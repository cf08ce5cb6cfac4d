package com.zoho.desk.platform.binder.core.action

/**
 * For internal use only.
 *
 * Represents actions that need to be notified to screen-level listeners.
 */
public sealed class ZPScreenActionNotifier {

    /**
     * Notifies when the action sheet state has changed.
     *
     * @property newState The new state the action sheet has transitioned to
     */
    public data class ActionSheetStateChanged(val newState: Int) : ZPScreenActionNotifier()

}
