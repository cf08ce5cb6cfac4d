/*
 * Contract for loading UI data asynchronously through success and failure callbacks. It also has
 * optional hooks for theme palette and font, which both default to null.
 */
package com.zoho.desk.platform.sdk.provider

import android.graphics.Typeface
import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPFontWeightType
import com.zoho.desk.platform.sdk.util.ZPUIData

interface ZPUIDataProvider {

    fun prepareUIData(onSuccess : (ZPUIData) -> Unit, onFail: () -> Unit)

    fun prepareThemeColorPalette(isDarkTheme: Boolean): ZPlatformThemeColorPalette? = null


    fun prepareFont(fontWeight: ZPFontWeightType): Typeface? = null
}
