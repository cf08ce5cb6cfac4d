/*
 * Lists the UI states: empty, data error, network error, loading or custom.
 */
package com.zoho.desk.platform.binder.core.util

public enum class ZPUIStateType {
    NO_DATA,
    DATA_ERROR,
    NETWORK_ERROR,
    LOAD,
    CUSTOM
}
