package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Returns the current screenModel from the screen fragment.
 */
internal class ScreenModelGetter(private val screen: ScreenFragment) : () -> Any? {
    /**
     * Reads screenModel at call time, so later reassignments are seen.
     */
    override fun invoke(): Any? {
        return screen.screenModel
    }
}
