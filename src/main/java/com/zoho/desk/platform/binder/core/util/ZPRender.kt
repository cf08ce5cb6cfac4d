/*
 * Render decision: Default, or Render carrying a pattern key.
 */
package com.zoho.desk.platform.binder.core.util

public sealed class ZPRender {
    public object Default : ZPRender()

    public data class Render(val patternKey: String) : ZPRender()
}
