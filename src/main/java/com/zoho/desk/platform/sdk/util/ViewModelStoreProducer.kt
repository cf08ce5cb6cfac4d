/*
 * Turns an untyped owner producer into the ViewModelStore producer that
 * PlatformUtils.createViewModel takes, calling the producer again on each invoke; the result must
 * be a ViewModelStoreOwner or the cast throws.
 */
package com.zoho.desk.platform.sdk.util

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
