/*
 * Wraps a fixed list of view data, which may be null, as a no-argument supplier that returns the
 * same reference on every call.
 */
package com.zoho.desk.platform.sdk.ui.classic.screens

import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class ConstantListLambda(
    private val list: ArrayList<ZPlatformViewData>?
) : () -> ArrayList<ZPlatformViewData>? {
    override operator fun invoke(): ArrayList<ZPlatformViewData>? = list
}
