/*
 * Stores the incoming key and Bundle pair as the sheet's pending result, then unlocks the drawer.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import android.os.Bundle

internal class DataPairHandler(private val fragment: BottomSheetFragment) : (Any) -> Unit { override fun invoke(data: Any) { fragment.pendingResult = data as Pair<String, Bundle>; fragment.setDrawerLocked(false) } }
