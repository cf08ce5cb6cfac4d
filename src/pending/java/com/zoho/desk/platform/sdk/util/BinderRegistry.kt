package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.sdk.provider.BinderFactoryReference

internal class BinderRegistry(
    internal val prepareBinder: BinderFactoryReference
) {
    /**
     * Keys and values are untyped, so callers must cast on read; a wrong type fails only at
     * runtime.
     */
    internal val bindings = HashMap<Any, Any>()
}
