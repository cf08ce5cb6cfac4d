/*
 * Reads typed values by string key, mirroring ZPArgumentBuilder's typed put methods. The scalar,
 * color and font getters return nullable types, while getList and getStruct declare non-null
 * return types.
 */
package com.zoho.platform.ui.components.core.resolver

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color

interface ZPParamResolver {
    fun getBoolean(key: String): Boolean?
    fun getString(key: String): String?
    fun getInt(key: String): Int?
    fun getLong(key: String): Long?
    fun getFloat(key: String): Float?
    fun getDouble(key: String): Double?

    // --- compose-specific helpers --- colors, fonts, etc.
    fun getColor(key: String): Color?
    fun getFont(key: String): Typeface?

    // --- structured data ---
    fun getList(key: String): List<Any?>
    fun getStruct(key: String): Map<String, Any?>
}
