/*
 * A singleton supplier that returns a new ZPlatformViewModelFactory on every call.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.ui.viewmodel.ZPlatformViewModelFactory

/**
 * Factory for creating ZPlatformViewModelFactory instances.
 */
internal object ViewModelFactoryLambda : () -> ZPlatformViewModelFactory {
    override fun invoke(): ZPlatformViewModelFactory {
        // Nothing is cached, so repeated calls never share a factory.
        return ZPlatformViewModelFactory()
    }
}
