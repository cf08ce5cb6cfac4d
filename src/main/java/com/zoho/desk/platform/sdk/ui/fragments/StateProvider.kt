/*
 * Returns the bottom sheet fragment's current stateStore, possibly null, on each call.
 */
package com.zoho.desk.platform.sdk.ui.fragments

internal class StateProvider(private val fragment: BottomSheetFragment) : () -> Any?{ override fun invoke(): Any? = fragment.stateStore }
