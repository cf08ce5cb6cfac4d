/*
 * Internal enum with a single constant, INVALID_DATA.
 */
package com.zoho.gc.chat.network

internal enum class ERROR_CODE {
    INVALID_DATA
}
