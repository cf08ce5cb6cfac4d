/*
 * As a fun interface, it lets a lambda stand for the single back-press action.
 */
package com.zoho.desk.platform.binder.core.util

public fun interface ZPBackPress {
    public fun perform()
}
