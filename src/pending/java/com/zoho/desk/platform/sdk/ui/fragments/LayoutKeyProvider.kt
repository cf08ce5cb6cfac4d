package com.zoho.desk.platform.sdk.ui.fragments

class LayoutKeyProvider(private val fragment: BaseScreenFragment) : () -> Any? {

    override fun invoke(): Any? {
        // Reads the layout config on each call, so the value is never captured at creation.
        return fragment.layoutConfig.value.hasDrawer
    }
}
