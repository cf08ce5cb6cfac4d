/*
 * Reports whether the screen's layout config declares a drawer.
 */
package com.zoho.desk.platform.sdk.ui.fragments

class LayoutKeyProvider(private val fragment: BaseScreenFragment) : () -> Boolean {

    override fun invoke(): Boolean {
        return fragment.layoutConfig.value.hasDrawer
    }
}
