/*
 * Names the editor events that Edit and Date actions report.
 */
package com.zoho.desk.platform.binder.core.action

public sealed class ZPEditorState {
    public object FocusIn : ZPEditorState()
    public object FocusOut : ZPEditorState()
    public object Change : ZPEditorState()

    /**
     * Submit carries an optional integer return type and compares equal by value.
     */
    public data class Submit(public val returnType: Int?) : ZPEditorState()
}
