/*
 * Font group name with a string-keyed font map; default leaves both empty.
 */
package com.zoho.platform.data.data

data class ZPlatformFont(
    val fontGroup: String,
    val fonts: Map<String, String> = emptyMap()
){
    companion object {
        val default = ZPlatformFont("")
    }
}
