/*
 * Stores the received view group as the content wrapper of ScreenFragment2, replacing any previous
 * one.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.view.ViewGroup

internal class ScreenGroupSetter(private val owner: ScreenFragment2) :
    Function1<ViewGroup, Unit> {
    override fun invoke(group: ViewGroup) {
        owner.contentWrapper = group
    }
}
