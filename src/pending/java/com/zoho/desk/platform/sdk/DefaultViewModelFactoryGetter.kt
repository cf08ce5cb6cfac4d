package com.zoho.desk.platform.sdk

import e.o_2

/**
 * Reads the owner's default factory at call time, not when this object is built.
 */
class DefaultViewModelFactoryGetter(private val owner: o_2) : () -> Any {
    override fun invoke(): Any {
        return owner.defaultViewModelProviderFactory
    }
}
