/*
 * Shows each event string as a short toast using the screen's context, which must be attached.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.widget.Toast

internal class ToastShower(private val screen: BaseScreenFragment) : (String) -> Unit { override fun invoke(event: String) { Toast.makeText(screen.requireContext(), event, Toast.LENGTH_SHORT).show() } }
