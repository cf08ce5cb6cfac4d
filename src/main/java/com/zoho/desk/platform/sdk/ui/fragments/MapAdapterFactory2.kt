/*
 * Casts the argument to a nullable Int and returns the fragment's getVibrator result for it.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.sdk.v2.ui.util.getVibrator


internal class MapAdapterFactory2(
    private val owner: BaseScreenFragment
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        owner.getVibrator(p1 as Int?)
}
