/*
 * Builds a new NativeActionNavigator on each call, using the appId of the given ScreenNavigator.
 */
package com.zoho.desk.platform.sdk.navigation

internal class NavigatorProviderLambda(
    private val provider: ScreenNavigator
) : () -> NativeActionNavigator {

    override fun invoke(): NativeActionNavigator {
        return NativeActionNavigator(provider.appId)
    }
}
