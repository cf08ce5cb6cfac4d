/*
 * Keyless counterpart of ZPArgumentBuilder, received by ZPResultResolver.result. The same typed
 * put methods take only a value and return Unit, so they cannot be chained.
 */
package com.zoho.platform.ui.components.core.builder

import android.graphics.Typeface
import androidx.compose.ui.graphics.Color

interface ZPValueBuilder {

    // --- primitives ---
    fun putBoolean(value: Boolean)
    fun putString(value: String)
    fun putInt(value: Int)
    fun putLong(value: Long)
    fun putFloat(value: Float)
    fun putDouble(value: Double)

    // --- compose-specific helpers --- colors, fonts, etc.
    fun putColor(value: Color)
    fun putFont(value: Typeface)

    // --- structured data ---
    fun <T> putList(value: List<T>)
    fun <T> putStruct(value: Map<String, T>)

    /**
     * Generic entry for types with no dedicated put method.
     */
    fun <T> putValue(value: T)
}
