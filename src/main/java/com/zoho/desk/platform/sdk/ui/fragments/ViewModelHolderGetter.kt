/*
 * Returns the screen definition held in the fragment's current layout configuration value, which
 * is read again on every call.
 */
package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class ViewModelHolderGetter(private val owner: BaseScreenFragment) : Function0<ZPlatformUIProto.ZPScreen> {
    override fun invoke(): ZPlatformUIProto.ZPScreen {
        val fragmentVM = owner.layoutConfig.value
        return fragmentVM.screen
    }
}
