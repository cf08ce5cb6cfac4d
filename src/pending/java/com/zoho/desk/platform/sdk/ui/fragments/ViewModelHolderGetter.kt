package com.zoho.desk.platform.sdk.ui.fragments

import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.provider.ScreenLayoutConfig

internal class ViewModelHolderGetter(private val f: BaseScreenFragment) : Function0<ZPlatformUIProto.ZPScreen?> {
    override fun invoke(): ZPlatformUIProto.ZPScreen? {
        // The cast throws if the value is null or of another type, so the config must be set
        // first.
        val fragmentVM = f.screenLayoutConfig.value as ScreenLayoutConfig
        return fragmentVM.screen
    }
}
