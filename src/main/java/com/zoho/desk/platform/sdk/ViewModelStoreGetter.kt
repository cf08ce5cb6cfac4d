/*
 * Returns the owner's ViewModelStore, typed as Any, each time it is invoked.
 */
package com.zoho.desk.platform.sdk

import androidx.activity.ComponentActivity

class ViewModelStoreGetter(private val owner: ComponentActivity) : () -> Any {
    override fun invoke(): Any {
        return owner.viewModelStore
    }
}
