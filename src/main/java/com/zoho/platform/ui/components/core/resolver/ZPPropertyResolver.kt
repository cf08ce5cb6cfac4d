/*
 * Keyed reader with the same keys as ZPParamResolver, but each getter returns a StateFlow, so the
 * value can change while it is observed. Only getColor's flow has a non-null element type; the
 * scalar and font flows can hold null.
 */
package com.zoho.platform.ui.components.core.resolver

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.StateFlow

interface ZPPropertyResolver {
    fun getBoolean(key: String): StateFlow<Boolean?>
    fun getString(key: String): StateFlow<String?>
    fun getInt(key: String): StateFlow<Int?>
    fun getLong(key: String): StateFlow<Long?>
    fun getFloat(key: String): StateFlow<Float?>
    fun getDouble(key: String): StateFlow<Double?>

    // --- compose-specific helpers --- colors, fonts, etc.
    fun getColor(key: String): StateFlow<Color>
    fun getFont(key: String): StateFlow<Typeface?>

    // --- structured data ---
    fun getList(key: String): StateFlow<List<Any?>>
    /**
     * List and struct flows carry non-null containers whose elements may be null.
     */
    fun getStruct(key: String): StateFlow<Map<String, Any?>>
}
