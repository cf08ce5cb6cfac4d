/*
 * Supplies the screen's pass data bundle on demand. It is handed to the action listener in
 * NavigationDataHandler.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

class PassDataProvider(private val fragment: BaseScreenFragment) : () -> Bundle? {

    override fun invoke(): Bundle? {
        return fragment.passData()
    }
}
