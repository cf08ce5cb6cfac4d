package com.zoho.desk.platform.binder.core.action

public sealed class ZPActionType {
    public object Tap : ZPActionType()
    public object LongPress : ZPActionType()
    public object RightSwipe : ZPActionType()
    public object LeftSwipe : ZPActionType()
    /**
     * The value is nullable, and state tells which editor event produced it.
     */
    public class Edit(public val value: String?, public val state: ZPEditorState) : ZPActionType()
    /**
     * The private constructor prevents any code outside this class from creating a Date instance.
     */
    public class Date private constructor() : ZPActionType()
    public class CheckBox(public val value: Boolean) : ZPActionType()
    public object Selected : ZPActionType()
}
