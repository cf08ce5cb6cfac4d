/*
 * Launches the fragment's permission launcher with each permission array it receives.
 */
package com.zoho.desk.platform.sdk.ui.fragments

public class StringArrayConsumer(public val fragment: BaseScreenFragment) : (Array<String>) -> Unit {

    override fun invoke(permissions: Array<String>) {
        fragment.permissionLauncher.launch(permissions)
    }
}
