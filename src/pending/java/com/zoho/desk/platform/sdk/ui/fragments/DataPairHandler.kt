package com.zoho.desk.platform.sdk.ui.fragments

/**
 * Stores the result for later delivery, then unlocks the drawer.
 */
internal class DataPairHandler(private val fragment: BottomSheetFragment) : (Pair<Any?, Any?>) -> Unit { override fun invoke(data: Pair<Any?, Any?>) { fragment.pendingResult = data; fragment.setDrawerLocked(false) } }
