/*
 * render returns ZPRender.Default for every type unless an implementer overrides it.
 */
package com.zoho.desk.platform.binder.core.util

public interface ZPRendering {
    public fun render(type: ZPRenderUIType) : ZPRender = ZPRender.Default
}
