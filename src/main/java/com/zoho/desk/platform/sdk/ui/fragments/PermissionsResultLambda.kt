/*
 * Forwards the received string array to the fragment's checkPermissions method.
 */
package com.zoho.desk.platform.sdk.ui.fragments

class PermissionsResultLambda(val fragment: BaseScreenFragment):(Any?)->Unit {
    override fun invoke(p1: Any?) {
        fragment.checkPermissions(
            p1 as Array<String>
        )
    }
}
