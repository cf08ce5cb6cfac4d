/*
 * Named theme holding its colour data; default pairs an empty name with the default data.
 */
package com.zoho.platform.data.data

data class ZPlatformTheme(
    val themeName: String,
    val argument: ZPlatformThemeData = ZPlatformThemeData.default
){
    companion object {
        val default = ZPlatformTheme("", ZPlatformThemeData.default)
    }
}
