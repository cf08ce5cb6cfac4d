/*
 * A provider that always returns null, for use wherever a nullable provider is expected.
 */
package com.zoho.desk.platform.sdk.v2.ui.fragment

internal data object NullValueProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
