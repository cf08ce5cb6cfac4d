/*
 * Identifies an action's source by key; List adds the item position, and PassOn carries only the
 * key.
 */
package com.zoho.desk.platform.binder.core.action

public sealed class ZPActionNotifierType(public val key: String) {
    public class Default(key: String, public val type: ZPActionType) : ZPActionNotifierType(key)
    public class List(key: String, public val position: Int, public val type: ZPActionType) :
        ZPActionNotifierType(key)

    public class PassOn(key: String) : ZPActionNotifierType(key)
}
