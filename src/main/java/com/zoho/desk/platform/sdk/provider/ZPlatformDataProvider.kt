/*
 * Adds binder supply and an action listener to the UI data contract. By default each call creates
 * a new DefaultOnActionListener.
 */
package com.zoho.desk.platform.sdk.provider

import com.zoho.desk.platform.sdk.navigation.ZPlatformOnActionListener

interface ZPlatformDataProvider : ZPUIDataProvider, ZPBinderProvider {
    fun prepareActionListener(): ZPlatformOnActionListener = DefaultOnActionListener()
}
