/*
 * Builds a callable that, when invoked, detaches the given offset listener from the app bar found
 * by id under root, if there is one, and then runs onRemoved followed by onFinished.
 */
package com.zoho.desk.platform.sdk.ui.animation

import android.view.ViewGroup
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.platform.sdk.ui.util.ObserverHandle
import com.zoho.desk.platform.sdk.view.R

internal class AppBarListenerDetacher(
    private val root: ViewGroup,
    private val listener: AppBarLayout.OnOffsetChangedListener?,
    private val onRemoved: ObserverHandle,
    private val onFinished: ObserverHandle
) : () -> Unit {

    override fun invoke() {
        val appbar = root.findViewById<AppBarLayout?>(R.id.z_platform_appbar_layout)
        appbar?.removeOnOffsetChangedListener(listener)
        // Both handles run even when no app bar was found.
        onRemoved.invoke()
        onFinished.invoke()
    }
}
