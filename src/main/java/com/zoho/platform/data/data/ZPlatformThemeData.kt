/*
 * Theme colours keyed by string name; default holds an empty map.
 */
package com.zoho.platform.data.data

import com.zoho.desk.platform.proto.type.ZPThemeColor

data class ZPlatformThemeData(
    val color: Map<String, ZPThemeColor> = emptyMap()
){
   companion object {
       val default = ZPlatformThemeData()
   }
}
