package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

/**
 * Stores the result for later delivery, then unlocks the drawer.
 */
internal class DataPairHandler(private val fragment: BottomSheetFragment) : (Pair<Any?, Any?>) -> Unit { override fun invoke(data: Pair<Any?, Any?>) { fragment.pendingResult = data as Pair<String, Bundle>; fragment.setDrawerLocked(false) } }
