/*
 * Adapts a ScreenNavigator into a function that takes a fragment name and an optional bundle and
 * returns the matching DrawerFragment or null by delegating the lookup.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle
import com.zoho.desk.platform.sdk.navigation.ScreenNavigator

internal class StateListener(private val navigator: ScreenNavigator) :
    (String, Bundle?) -> DrawerFragment? {
    override fun invoke(fragmentName: String, bundle: Bundle?): DrawerFragment? {
        return navigator.findScreenFragment(fragmentName, bundle)
    }
}
