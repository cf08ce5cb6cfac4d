package com.zoho.desk.platform.sdk.v2.ui.fragment

import com.zoho.desk.platform.sdk.v2.ui.util.applyBackStackIndex

/**
 * Passes the intermediate index to applyBackStackIndex for the given fragment.
 */
class BackStackIndexLambda(
    private val `self`: PlatformFragment
) : Function1<Int, Int> {
  override fun invoke(intermediate: Int): Int = applyBackStackIndex(`self`, intermediate)
}
