/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal object CardBinding : Function0<Unit> {
    override fun invoke() { }
}
