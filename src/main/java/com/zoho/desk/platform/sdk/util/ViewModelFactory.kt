/*
 * Singleton function object: each invocation builds a new ZPlatformViewModelFactory, so no
 * instance is shared between callers.
 */
package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformViewModelFactory

object ViewModelFactory : () -> ZPlatformViewModelFactory {
    override fun invoke(): ZPlatformViewModelFactory {
        return ZPlatformViewModelFactory()
    }
}
