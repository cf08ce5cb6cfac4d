/*
 * Returns the owner's default ViewModel provider factory, typed as Any, each time it is invoked.
 */
package com.zoho.desk.platform.sdk

import androidx.activity.ComponentActivity

class DefaultViewModelFactoryGetter(private val owner: ComponentActivity) : () -> Any {
    override fun invoke(): Any {
        return owner.defaultViewModelProviderFactory
    }
}
