package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import com.zoho.desk.platform.sdk.navigation.ScreenNavigator

/**
 * Adapts the navigator into a (fragment name, arguments) factory that yields a child fragment, or
 * null when none is built.
 */
internal class StateListener(private val navigator: ScreenNavigator) :
    (String, Bundle?) -> ZPlatformCoreFragment? {
    override fun invoke(fragmentName: String, bundle: Bundle?): ZPlatformCoreFragment? {
        return navigator.buildChildZPlatformFragment(fragmentName, bundle)
    }
}
