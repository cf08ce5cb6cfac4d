package com.zoho.desk.platform.binder.core.action

public sealed class ZPEditorState {
    public object FocusIn : ZPEditorState()
    public object FocusOut : ZPEditorState()
    public object Change : ZPEditorState()

    /**
     * This keeps copy() as private as the constructor, so no outside code can create a Submit.
     */
    @ConsistentCopyVisibility
    public data class Submit private constructor(public val returnType: Int?) : ZPEditorState()
}
