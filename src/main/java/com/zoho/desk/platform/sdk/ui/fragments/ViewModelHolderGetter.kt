package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProto

internal class ViewModelHolderGetter(private val f: BaseScreenFragment) : Function0<ZPlatformUIProto.ZPScreen> {
    override fun invoke(): ZPlatformUIProto.ZPScreen {
        val fragmentVM = f.layoutConfig.value
        return fragmentVM.screen
    }
}
