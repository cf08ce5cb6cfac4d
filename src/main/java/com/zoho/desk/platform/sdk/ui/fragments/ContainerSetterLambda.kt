package com.zoho.desk.platform.sdk.ui.fragments

import android.view.ViewGroup

/**
 * Sets the viewGroup reference in the alert dialog fragment.
 */
internal class ContainerSetterLambda(private val itemsFragment: AlertDialogFragment) : (ViewGroup) -> Unit {
    override fun invoke(group: ViewGroup) {
        // Overwrites any earlier viewGroup, so the last group passed wins.
        itemsFragment.viewGroup = group
    }
}
