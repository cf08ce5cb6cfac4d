/*
 * A base handler whose only call is refresh, which takes no arguments.
 */
package com.zoho.desk.platform.binder.core.handlers

public interface ZPViewHandler : ZPBaseHandler {
    public fun refresh()
}
