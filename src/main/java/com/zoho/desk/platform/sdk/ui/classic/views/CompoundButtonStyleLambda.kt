/*
 * Wraps a compound button, its screen model and optional view data so a style can be applied later
 * as a one-argument function; each invoke restyles the same button with the same data.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import android.widget.CompoundButton
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.proto.ZPlatformUIProto
import com.zoho.desk.platform.sdk.ui.classic.ScreenViewModel
import com.zoho.desk.platform.sdk.ui.classic.applyButtonStyle

internal class CompoundButtonStyleLambda(
    private val button: CompoundButton,
    private val componentListener: ScreenViewModel,
    private val data: ZPlatformViewData?
) : Function1<ZPlatformUIProto.ZPItemStyle, Unit> {

    override fun invoke(style: ZPlatformUIProto.ZPItemStyle) {
        button.applyButtonStyle(componentListener, style, data)
    }
}
