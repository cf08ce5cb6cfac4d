/*
 * Identifies what is being rendered: a screen segment, a list or page position, or a UI state
 * type.
 */
package com.zoho.desk.platform.binder.core.util

public sealed class ZPRenderUIType {
    public data class Screen(val segment: ZPScreenSegmentType) : ZPRenderUIType()
    public data class List(val position: Int) : ZPRenderUIType()
    public data class Page(val position: Int) : ZPRenderUIType()
    public data class UIState(val type: ZPUIStateType) : ZPRenderUIType()
}
