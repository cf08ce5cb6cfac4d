/*
 * Lets an implementer receive a ZPActionHandler; by default, doPerform ignores it.
 */
package com.zoho.desk.platform.binder.core.action

public interface ZPActionBridge {
    public fun doPerform(actionHandler: ZPActionHandler) {}
}
