package com.zoho.desk.platform.sdk.v2.ui.component.util

import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle

/**
 * Style callback that does nothing.
 */
object NoOpStyleCallback : (ZPItemStyle) -> Unit {
    /**
     * Ignores every style, so passing it leaves views unchanged.
     */
    override fun invoke(style: ZPItemStyle) = Unit
}
