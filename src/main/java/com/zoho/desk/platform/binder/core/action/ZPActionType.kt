/*
 * Lists the gestures and editor events an action can stand for; Edit, Date and CheckBox carry
 * values.
 */
package com.zoho.desk.platform.binder.core.action

import com.zoho.desk.platform.binder.core.data.ZPlatformDate

public sealed class ZPActionType {
    public object Tap : ZPActionType()
    public object LongPress : ZPActionType()
    public object RightSwipe : ZPActionType()
    public object LeftSwipe : ZPActionType()
    /**
     * The text may be null; state tells which editor event produced it.
     */
    public class Edit(public val value: String?, public val state: ZPEditorState) : ZPActionType()
    /**
     * The date is nullable, and state tells which editor event produced it.
     */
    public class Date(public val value: ZPlatformDate?, public val state: ZPEditorState) : ZPActionType()
    /**
     * Holds the check box's checked value.
     */
    public class CheckBox(public val value: Boolean) : ZPActionType()
    public object Selected : ZPActionType()
}
