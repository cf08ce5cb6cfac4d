/*
 * UI state request: Show carries a state type, and Hide carries none.
 */
package com.zoho.desk.platform.binder.core.util

public sealed class ZPUIState {

    public data class Show(val type: ZPUIStateType) : ZPUIState()

    public object Hide : ZPUIState()

}
